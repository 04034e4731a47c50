/*
 * Replaces the add-book search screen with NewSearchHotwordActivity and tells it whether the
 * search is in monthly mode.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.search.NewSearchHotwordActivity;

final class HotwordClickListener implements View.OnClickListener {

    private AddBookSearchActivity owner;
    
    HotwordClickListener(AddBookSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        try
        {
            Intent intent = new Intent(owner,NewSearchHotwordActivity.class);
            // The monthly extra is added only when monthSearch is true; otherwise it is absent
            // rather than set to false.
            if(owner.monthSearch)
            {
                intent.putExtra("monthly",true);
            }
            owner.startActivity(intent);
            // finish runs after startActivity, so if starting throws, the exception is printed and
            // the search screen stays open.
            owner.finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
