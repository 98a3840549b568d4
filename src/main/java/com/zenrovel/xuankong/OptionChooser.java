/*
 * Holder of the XiaguatiguaAixing activity, shared by its mountain and chart-type spinner
 * listeners.
 */
package com.zenrovel.xuankong;

/**
 * 下卦替卦挨星的山向与卦型下拉框共用的选择对象
 */
class OptionChooser {
	final XiaguatiguaAixing activity;

	OptionChooser(XiaguatiguaAixing activity) {
		this.activity = activity;
	}
}
