package com.drataro.sdk.common.util;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 모듈간 데이터를 serialize 한다
 */
public class SerializableClass implements Serializable{
	public static final long serialVersionUID = 1L;
	/**
	 * Held by each instance and serialized with it.
	 */
	public HashMap<String, Object> mResData = new HashMap<String, Object>();
	
	public SerializableClass(HashMap<String, Object> resData){
		mResData = resData;
	}
	
	public HashMap<String, Object> GetResData(){
		return mResData;
	}
}
