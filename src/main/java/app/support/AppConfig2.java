package app.support;

/**
 * The settings object that the guard bridge and the config loaders look up by a hidden class name and hand back;
 * their callers take it and read nothing of it.
 */
public class AppConfig2 {
}
