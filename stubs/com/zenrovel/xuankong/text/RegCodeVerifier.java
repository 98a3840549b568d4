/*
 * Stand-in for the vendor's registration-code check. The real check and its secret are not part
 * of these sources, so this stand-in refuses every code: the app stays unregistered and its trial
 * and points gate stay in force.
 */
package com.zenrovel.xuankong.text;

public class RegCodeVerifier {

	public static boolean verify(String machineCode, String code) {
		return false;
	}
}
