package com.drataro.sdk.common.util;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 모듈간 데이터를 serialize 한다
 */
public class SerializableClass implements Serializable{
	public static final long serialVersionUID = 1L;
	/**
	 * Static, so every constructor call replaces the map that all instances share. The field is
	 * not serialized with an instance.
	 */
	public static HashMap<String, Object> mResData = new HashMap<String, Object>();
	
	public SerializableClass(HashMap<String, Object> resData){
		mResData = resData;
	}
	
	public HashMap<String, Object> GetResData(){
		return mResData;
	}
}
