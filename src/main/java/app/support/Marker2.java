package app.support;

public class Marker2 {}
