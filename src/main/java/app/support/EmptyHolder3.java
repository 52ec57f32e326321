package app.support;

public class EmptyHolder3 {}
