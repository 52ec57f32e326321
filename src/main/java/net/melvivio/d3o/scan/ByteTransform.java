package net.melvivio.d3o.scan;

/**
 * <b>文件编码/解码接口</b>
 */
public interface ByteTransform {
	
	/**
	 * 对文件进行编码
	 * @param buffer 原始文件
	 * @param length 文件长度
	 * @return 编码后的文件
	 */
	byte[] encode(byte[] buffer, int length);
	
	/**
	 * 对文件进行解码
	 * @param buffer 编码后的文件
	 * @param length 文件长度
	 * @return 原始文件
	 */
	byte[] decode(byte[] buffer, int length);

}
