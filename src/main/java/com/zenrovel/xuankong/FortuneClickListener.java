package com.zenrovel.xuankong;

import android.view.View;

/**
 * 八运下卦“确定”按钮
 */
class FortuneClickListener implements View.OnClickListener {
    final Bayunxiagua activity;

    FortuneClickListener(Bayunxiagua activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // TODO 24-mountain issue
    }
}
