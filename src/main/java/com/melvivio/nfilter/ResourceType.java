package com.melvivio.nfilter;

/**
 * The resource types a keypad looks its views and images up by ({@code getIdentifier(name, type.name(), pkg)}).
 * {@link #G} is the layout type, {@link #i} the id type.
 */
public final class ResourceType {
    public static final ResourceType DRAWABLE = new ResourceType("drawable");
    public static final ResourceType ID = new ResourceType("id");
    public static final ResourceType LAYOUT = new ResourceType("layout");
    public static final ResourceType G = LAYOUT;
    public static final ResourceType i = ID;

    private final String name;

    private ResourceType(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
