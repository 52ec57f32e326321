package app.support;

public final class ConstantsHolder2 {

	private ConstantsHolder2() {
	}
}
