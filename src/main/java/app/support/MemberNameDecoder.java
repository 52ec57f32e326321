package app.support;

public class MemberNameDecoder extends TextDecoder {
}
