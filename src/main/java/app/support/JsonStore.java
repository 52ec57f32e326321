package app.support;

/** The owner a settings section (SettingsStore2) is read for. */
public class JsonStore {
}
