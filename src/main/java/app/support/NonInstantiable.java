package app.support;

public final class NonInstantiable {

        private NonInstantiable() {
        }
    }
