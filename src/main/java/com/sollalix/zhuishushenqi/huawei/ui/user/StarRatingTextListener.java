/*
 * Updates the score description label whenever the star bar rating changes, choosing one of six
 * fixed texts for the whole ratings 0 to 5.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.view.StarBar;

final class StarRatingTextListener implements StarBar.RatingChangeListener
{
	private EditShortCommentActivity activity;

	StarRatingTextListener(EditShortCommentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onStarRatingChanged(float ratting)
	{
		// The cast truncates, so a rating of 3.5 shows the text for 3. Values outside 0 to 5 leave
		// the label unchanged.
		switch ((int)ratting) {
		case 0:
			this.activity.scoreDesc.setText("打个分吧");
			return;
		case 1:
			this.activity.scoreDesc.setText("浪费生命");
			return;
		case 2:
			this.activity.scoreDesc.setText("打发时间");
			return;
		case 3:
			this.activity.scoreDesc.setText("值得一看");
			return;
		case 4:
			this.activity.scoreDesc.setText("非常喜欢");
			return;
		case 5:
			this.activity.scoreDesc.setText("必看神作");
			return;
		default:
			return;
		}
	}
}
