/*
 * Maps game tags to full pay codes. Each code in a group gets tag baseIndex plus its array
 * position and is the base string joined to that code.
 */
package com.galsavo.ins;

import android.util.SparseArray;

class PayIndexMap {

	public final static int Diamond_Base = 150;
	public final static int Present_Base = 200;
	
	private SparseArray<String> codeMap;
	
	public PayIndexMap() {
		codeMap = new SparseArray<String>();
	}
	
	public void setupCodeMap(int baseIndex,String baseStr, String[] codeStr) {
		for(int i = 0; i < codeStr.length; i++) {
			codeMap.put(baseIndex+i, baseStr+codeStr[i]);
		}
	}
	
	public String getCode(int tag) {
		return codeMap.get(tag);
	}
	
}
