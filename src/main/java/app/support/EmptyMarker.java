package app.support;

public class EmptyMarker {}
