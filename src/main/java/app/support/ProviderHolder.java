package app.support;

/** The key of a JSON array of values: its text is the array's name. */
public class ProviderHolder {
}
