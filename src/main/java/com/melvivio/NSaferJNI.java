/*
 * Declares a Java front end to the native NSaferJNI library: almost every operation (licensing,
 * random data, HMAC, Base64, symmetric, public-key and RSA crypto, hex dumps) is a native method,
 * and the Java code adds only glue. Loading the class loads the library, and constructing an
 * instance runs a version gate that reads the native and nperm version strings and can throw
 * UnsupportedLibraryVersionError. The license checks must run N_InitLicense, then the four
 * setters, then the native check, and the two Java overloads keep that order. The _Wrapper methods
 * turn a missing native symbol into a returned error value instead of an UnsatisfiedLinkError.
 */
package com.melvivio;

import java.io.File;

public class NSaferJNI {

	public native int N_Init(byte[] license);
	public  native int N_GetStatusCode();

    // Version check Function
	public  native String	N_GetVersion();
	public  native String	N_GetNSaferVersion();
	public  native String 	N_GetNPermVersion();
	
	/**
	 * Calling a native method with no matching symbol in the loaded library throws
	 * UnsatisfiedLinkError, so this catch returns a readable message to callers built against an
	 * older library.
	 */
	public  String	N_GetNSaferVersion_Wrapper(){ 				
		try {
			return N_GetNSaferVersion();
		} catch (UnsatisfiedLinkError e){
			return "NSHCError: N_GetNSaferVersion not supported (Use NSaferJNI with version 1.6.0 or higher)";
		}
	};	
	public  String	N_GetNPermVersion_Wrapper(){ 				
		try {
			return N_GetNPermVersion();
		} catch (UnsatisfiedLinkError e){
			return "NSHCError: N_GetNPermVersion not supported (Use NSaferJNI with version 1.7.0 or higher)";
		}
	};
    /**
     * With the default field values this returns "nSaferJNI Java File Version 1.12.1"; both fields
     * are non-final, so the result follows any reassignment.
     */
    public  String	N_GetJavaFileVersion(){					 
		return NSAFERJNI_VERSION_HEADER + NSAFERJNI_VERSION;
	};

    public native	int N_SetLicenseProductName(byte[] license);
	public native	int N_SetLicenseDate(byte[] license);
	public native	int N_SetLicenseIPAddress(byte[] license);
	public	native 	int N_SetLicenseHostID(byte[] license);
	/**
	 * Private, so N_InitLicense is reached only from the two five-argument check methods below,
	 * which always run it before the setters.
	 */
	private	native 	int N_InitLicense();

	// Pseudo-Random Number Functions
	public  native byte[]	N_GenRandFromSeed(byte[] shapSeed, int nReqByte);
	public  native byte[]	N_GenPermutation(byte[] shapSeed, int nLen);
	public	native byte[]	N_GenPadString(byte[] shapSeed, int nLen, int nType);
	public  native byte[]	N_GenKeyGapString(byte[] shapSeed, int nKeyLen, int nGapLen);
	
	
	public native String 	N_GetLicense(byte[] buffer);
	
	public 	String N_GetLicenseFromData_Wrapper(byte[] buffer){
		try {
			return N_GetLicenseFromData(buffer);
		} catch (java.lang.UnsatisfiedLinkError e){
			return "NSHCError: N_GetLicenseFromData not supported (Use NSaferJNI with version 1.4.2 or higher)";
		}
	};
	public 	native String N_GetLicenseFromData(byte[] buffer);
	
	public 	native int N_NSHCCheck(byte[] licenseFile);
	
	/**
	 * Unlike the string wrappers, a missing symbol here yields the int NSHC_NOT_SUPPORTED_FUNC
	 * (-7982), so callers must compare the result against that field.
	 */
	public 	int N_NSHCCheckData_Wrapper(byte[] buffer){
		try {
			return N_NSHCCheckData(buffer);
		} catch (java.lang.UnsatisfiedLinkError e){
			return NSHC_NOT_SUPPORTED_FUNC;
		}
	};
	public 	native int N_NSHCCheckData(byte[] buffer);
	
    /**
     * Java overload of the native one-argument N_NSHCCheck: licenseFile holds a path as bytes,
     * decoded with the platform default charset before the file check.
     */
    public  int	N_NSHCCheck(byte[] licenseFile, byte[] productName, byte[] Date, byte[] hostID, byte[] ipAddress){		
		
    		try {
    			String tmpString = new String(licenseFile);    			
    			File f = new File(tmpString);
    			
    			// Anything that is not an existing regular file, a directory included, is rejected
    			// with an unchecked FileOpenError before any native call.
    			if (!f.isFile()){
    				throw new NSaferJNI.FileOpenError("NSHCError: wrong license file path");
    			}
    		} catch (NullPointerException e){
    			throw new NSaferJNI.FileOpenError("NSHCError: license file path is null\n");
    		}    		
    		
    		// Init comes first and the four setters follow it, so the values passed here are set
    		// after any init and before the native check runs.
    		N_InitLicense();
			
			N_SetLicenseProductName(productName);
			N_SetLicenseDate(Date);
			N_SetLicenseHostID(hostID);
			N_SetLicenseIPAddress(ipAddress);
			
    		
    		return N_NSHCCheck(licenseFile);
    	};

	/**
	 * Same sequence as the path-based overload but for in-memory license data, with no null or
	 * file check before the native calls.
	 */
	public	int N_NSHCCheckData(byte[] buffer, byte[] productName, byte[] date, byte[] hostID, byte[] ipaddress){
		
			N_InitLicense();
			
			N_SetLicenseProductName(productName);
			N_SetLicenseDate(date);
			N_SetLicenseHostID(hostID);
			N_SetLicenseIPAddress(ipaddress);

			return N_NSHCCheckData(buffer);
	};
	
	
	// Hex dump Functions
	public	native void		N_HexDump(byte[] data, String msg);
	public	native void 	N_FHexDump(byte[] data, String result_file_path, String msg);
	
	// HMAC
	public	native byte[]	N_HMAC_Sign(int alg, byte[] data, byte[] shapKey);
	public	native int 		N_HMAC_Verify(int alg, byte[] data, byte[] shapKey, byte[] signature);

	// Base64 Functions
	public	native String	N_Base64Encode(byte[] pbo_str);
	public	native byte[] 	N_Base64Decode(String pbo_base64); 

	
	// single key encryption / decryption
	public	native byte[] 	N_Encrypt(int nAlg, byte[] shapKey, byte[] data);
	public	native byte[] 	N_Decrypt(int nAlg, byte[] shapKey, byte[] encData);
	
	// Public Key Encryption
	public	native byte[][] 	N_GenerateKeypair(int nAlg, int keySize);
	public	native byte[][]	N_PublicKeyExport(byte[] pboPrivateKey);
	public	native byte[]		N_PublicKeyImport(byte[] pboPublicValue1, byte[] pboPublicValue2);

	// Signature Functions
	public	native byte[]	N_Sign(int nAlg, byte[] keyInfo, byte[] shaph);
	public	native int 		N_Verify(int nAlg, byte[] keyInfo, byte[] signature, byte[] hash);
	
	// RSA Functions
	public	native byte[][]	N_RSA_GenerateKeypair(int primeType, int keySize);
	public	native byte[]	N_RSA_Decrypt(int nAlg, byte[] keyInfo, byte[] encData);
	public	native byte[]	N_RSA_Sign(int nAlg, int primeType, byte[] keyInfo, byte[] hash);
	public	native int 		N_RSA_Verify(int nAlg, int primeType, byte[] keyInfo, byte[] signature, byte[] hash);
	
	static{
		// Runs once at class initialization, so a missing library fails on first use of the class,
		// before any constructor or static field access completes.
		System.loadLibrary("NSaferJNI");
	}
	
	public NSaferJNI(){
		String	tmpString1 = N_GetVersion();
		int nMajorVersion = 0;
		int nMinorVersion = 0;
		int nFinalVersion = 0;
		try {
			// The first try reads fixed positions: a one-digit major at index 18, a two-digit
			// minor at 20–21 and a one-digit final at 23; if any parse or substring fails, the
			// catch retries with a one-digit minor at 20 and final at 22.
			nMajorVersion =	Integer.parseInt(tmpString1.substring(18, 19));
			nMinorVersion =	Integer.parseInt(tmpString1.substring(20, 22));
			nFinalVersion = Integer.parseInt(tmpString1.substring(23, 24));
		} catch (Throwable e2){
			nMajorVersion =	Integer.parseInt(tmpString1.substring(18, 19));
			nMinorVersion =	Integer.parseInt(tmpString1.substring(20, 21));
			nFinalVersion = Integer.parseInt(tmpString1.substring(22, 23));
		}
		
		// Only major version 1 with minor 7 or above is checked; every other version builds the
		// object without looking at nperm.
		if (nMajorVersion == 1 && nMinorVersion > 6){
			String nPermVersion = "";
			int nNPermMajorVersion = 0; 
			int nNPermMinorVersion = 0;
			
			try {
				nPermVersion = N_GetNPermVersion();
			} catch (Throwable e1){				
				if (nMinorVersion == 7  || nMinorVersion == 8)
					throw new UnsupportedLibraryVersionError("NSHCError: nperm v1.0.0 not supported (Use nperm v1.2.0)");
				else if (nMinorVersion >= 9)
					throw new UnsupportedLibraryVersionError("NSHCError: nperm v1.0.0 not supported (Use nperm v1.3.0 or higher)");	
			}
					
						
			// The nperm major and minor are single digits at indices 14 and 16 of the returned
			// string.
			nNPermMajorVersion = Integer.parseInt(nPermVersion.substring(14, 15));
			nNPermMinorVersion = Integer.parseInt(nPermVersion.substring(16, 17));
					
					// Minor 7 or 8 needs nperm exactly 1.2; for example nperm 1.3 throws with
					// "nperm v1.3.0 not supported".
					if (nMinorVersion == 7 || nMinorVersion == 8){
						if (nNPermMajorVersion != 1 || nNPermMinorVersion!= 2){
							
							throw new UnsupportedLibraryVersionError("NSHCError: nperm v1." + nNPermMinorVersion + ".0 not supported (Use nperm v1.2.0)");							
						}
					}
					
					// Minor 9 or above needs nperm major 1 with minor at least 3, so 1.2 fails and
					// 1.4 passes.
					if (nMinorVersion >= 9){
						if (nNPermMajorVersion != 1 || nNPermMinorVersion < 3){
							
							throw new UnsupportedLibraryVersionError("NSHCError: nperm v1." + nNPermMinorVersion + ".0 not supported (Use nperm v1.3.0 or higher)");
						}
					}									
				}
			}
				
	// Error conditions
	public		static int 			NSHC_NOT_SUPPORTED_FUNC = -7982;
	
	/**
	 * Int codes for the native methods; values repeat across groups (NS_ECPT_HYBRID and NS_EC_B233
	 * are both 6), so a code means something only for the method it is passed to.
	 */
	public		static final int 	NS_ECPT_COMPRESS 	= 2;
	public		static final int 	NS_ECPT_UNCOMPRESS 	= 4;
	public		static final int 	NS_ECPT_HYBRID  	= 6;
	
	public		static final int 	NS_EC_B233			= 6;
	public		static final int 	NS_EC_B283			= 7;
	public		static final int 	NS_EC_K233			= 8;
	public		static final int 	NS_EC_K283			= 9;
	public		static final int 	NS_EC_P224			= 10;
	public		static final int 	NS_EC_P256			= 11;
	public		static final int 	NS_WTLS_EC_1		= 1;
	public		static final int 	NS_WTLS_EC_3		= 3;
	public		static final int 	NS_WTLS_EC_4		= 4;
	public		static final int 	NS_WTLS_EC_5		= 5;
	
	public		static final int 	NS_SEED_ECB			= 1;
	public		static final int 	NS_SEED_CBC			= 2;
	public		static final int 	NS_SEED_CBC_PAD		= 3;
	public		static final int 	NS_SEED_OFB			= 4;
	public		static final int 	NS_SEED_CFB			= 5;
	
	public		static final int 	NS_SHA256_HMAC		= 1;
	public		static final int 	NS_SHA384_HMAC		= 2;
	public		static final int 	NS_SHA512_HMAC		= 3;
	
	public		static final int	NSO_RSASSA_PKCS_SHA1	= 0;
	public		static final int	NSO_RSASSA_PKCS_SHA256	= 1;
	public		static final int	NSO_RSASSA_PKCS_SHA384	= 2; 
	public		static final int	NSO_RSASSA_PKCS_SHA512	= 3;
	public		static final int	NSO_RSASSA_PSS_SHA1		= 4;
	public		static final int	NSO_RSASSA_PSS_SHA256	= 5;
	public		static final int	NSO_RSASSA_PSS_SHA384	= 6;
	public		static final int	NSO_RSASSA_PSS_SHA512	= 7;	

	public		static final int	NSO_CTX_SEED_MAC		= 6;
	public		static final int	NSO_CTX_SEED_PAD_MAC	= 7;		
	
	public		static String	NSAFERJNI_VERSION_HEADER 	= "nSaferJNI Java File Version ";
	public		static String	NSAFERJNI_VERSION 			= "1.12.1";
	
	public static final int NSF_RSA_PRIMETYPE_PQ = 0;
	public static final int NSF_RSA_PRIMETYPE_PPQ = 1;
	
	/**
	 * Extends Error rather than Exception, so it is unchecked and thrown by the path-based
	 * N_NSHCCheck without appearing in any throws clause.
	 */
	public static class FileOpenError extends Error{	
		private static final long serialVersionUID = 2L;
		public FileOpenError(){
			super();
		}
		public FileOpenError(String message){
			super(message);			
		}
			    
		public FileOpenError(Throwable cause){
			super(cause);			
		}		
		public FileOpenError(String message, Throwable cause){
			super(message, cause);			
		}
	}
	
	/**
	 * Thrown from the constructor when the nperm version does not match the native library's minor
	 * version; as an Error it escapes ordinary Exception handlers.
	 */
	public static class UnsupportedLibraryVersionError extends Error{	
		
		private static final long serialVersionUID = 1L;
		public UnsupportedLibraryVersionError(){
			super();
		}
		public UnsupportedLibraryVersionError(String message){
			super(message);			
		}
			    
		public UnsupportedLibraryVersionError(Throwable cause){
			super(cause);			
		}		
		public UnsupportedLibraryVersionError(String message, Throwable cause){
			super(message, cause);			
		}
	}
}
