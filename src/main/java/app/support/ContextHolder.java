package app.support;

/** The key of a settings section: its text is the section's JSON name. */
public class ContextHolder {
}
