package app.support;

/** The owner a name and value setting (SettingsStore3) is made for. */
public class ConfigRegistry {
}
