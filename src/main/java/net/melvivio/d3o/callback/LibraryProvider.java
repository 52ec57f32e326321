package net.melvivio.d3o.callback;

/**
 * {@link LibraryService}를 반환하는 인터페이스
 * 
 */
public interface LibraryProvider {
	
	/**
	 * {@link LibraryService}를 반환하는 함수
	 * @return {@link LibraryService}
	 */
	public LibraryService getLibraryDescriptor();
}
