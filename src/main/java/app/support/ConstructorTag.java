package app.support;

/** Marks the notice web client's second constructor apart from its first. */
public final class ConstructorTag {
}
