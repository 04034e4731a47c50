/*
 * Handles taps on NewBookHelpFragment2's active-user grid. If NewBookHelpFirstPageActivity2's
 * hasTouched flag is set, the tap only clears the flag. Otherwise position 5 opens
 * ActiveUserActivity with the whole activeUsers list, and any other position opens that user's
 * page.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.ActiveUser;
import com.sollalix.zhuishushenqi.huawei.ui.ActiveUserActivity;

final class NewBookHelpFragment2ItemClickListener implements AdapterView.OnItemClickListener {
	private NewBookHelpFragment2 fragment;
	NewBookHelpFragment2ItemClickListener(NewBookHelpFragment2 fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int postion, long id) {
		try{
			if((this.fragment.getActivity() instanceof NewBookHelpFirstPageActivity2) && ((NewBookHelpFirstPageActivity2)this.fragment.getActivity()).hasTouched)
				((NewBookHelpFirstPageActivity2)this.fragment.getActivity()).hasTouched=false;	
			else
				if(postion==5){
					Intent intent = new Intent(this.fragment.getActivity(), ActiveUserActivity.class);
					intent.putParcelableArrayListExtra("active_data", this.fragment.activeUsers);
					this.fragment.startActivity(intent);
				}else{
					// Positions are shifted by one because entry 0 is opened by the separate
					// header click; for example, position 0 maps to activeUsers.get(1).
					ActiveUser user = this.fragment.activeUsers.get(postion + 1);
					if((user != null) && (user.getUser() != null))
						NewBookHelpFragment2.openUserPage(this.fragment, user);
				}	
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
