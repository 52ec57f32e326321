package app.support;

public class Placeholder2 {

}
