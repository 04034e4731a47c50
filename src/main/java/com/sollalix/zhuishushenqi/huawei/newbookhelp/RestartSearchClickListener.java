/*
 * Restarts NewBookHelpSearchActivity by finishing the current instance and starting a new one with
 * no extras. Any exception is only printed.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

final class RestartSearchClickListener implements View.OnClickListener {

    private NewBookHelpSearchActivity owner;
    
    RestartSearchClickListener(NewBookHelpSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        try
        {
            // finish only marks this activity to close, so startActivity can still be called from
            // it afterwards.
            owner.finish();
            Intent intent = new Intent(owner,NewBookHelpSearchActivity.class);
            owner.startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
