/*
 * Turns a tap on the comic reader into previous page, next page or menu toggle. It uses the tap's
 * raw screen coordinates and the reader mode from the ComicsReaderManager's Setting. The screen is
 * cut into integer thirds or quarters, and each mode maps those regions to actions; a tap exactly
 * on a cut matches none of them. handleTouch always returns false and does nothing when the event,
 * the manager or the setting is null.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.content.Context;
import android.view.MotionEvent;

import com.lianyou.comicsreader.manager.ComicsReaderManager;
import com.lianyou.comicsreader.reader.setting.Habit;
import com.lianyou.comicsreader.reader.setting.Setting;
import com.lianyou.comicsreader.utils.ScreenUtils;

public class ReaderTouchHandler
{
  private Context context;
  private ComicsReaderManager manager;
  private MenuLayout menuLayout;
  
  public ReaderTouchHandler(Context context, ComicsReaderManager manager, MenuLayout menuLayout)
  {
    this.context = context;
    this.manager = manager;
    this.menuLayout = menuLayout;
  }
  
  public void nextPage()
  {
    if (this.manager != null)
      this.manager.onNextPager();
  }
  
  public void previousPage()
  {
    if (this.manager != null)
      this.manager.onPreviousPager();
  }
  
  // Maps a tap to previous page, next page or menu toggle depending on the reader mode.
  public boolean handleTouch(MotionEvent event)
  {
    if (event != null)
    {
      float rawX = event.getRawX();
      float rawY = event.getRawY();
      Setting setting;
      if (this.manager != null)
        setting = this.manager.getSetting();
      else
        setting = null;
      if (setting != null)
      {
        switch (setting.getReaderMode())
        {
        case MODE_LAND_LIST:
        {
          // On a 1080 by 1920 screen the cuts fall at x 360 and 720 and at y 640, so a tap at 500,
          // 1000 toggles the menu.
          int screenWidth = ScreenUtils.getScreenWidth(this.context);
          int screenHeight = ScreenUtils.getScreenHeight(this.context);
          // Landscape list: the top third pages back. Below it, the side thirds page forward and
          // the middle third toggles the menu.
          if (rawY < screenHeight / 3)
          {
            previousPage();
            break;
          }
          if ((rawY > screenHeight / 3) && ((rawX < screenWidth / 3) || (rawX > 2 * (screenWidth / 3))))
          {
            nextPage();
            break;
          }
          if ((rawY > screenHeight / 3) && (rawX > screenWidth / 3) && (rawX < 2 * (screenWidth / 3))
              && (this.menuLayout != null))
            this.menuLayout.toggle();
          break;
        }
        case MODE_PORTRAIT_LIST:
        {
          // Portrait list: only y matters. The top third pages back, the middle third toggles the
          // menu and the bottom third pages forward.
          int screenHeight = ScreenUtils.getScreenHeight(this.context);
          if (rawY < screenHeight / 3)
          {
            previousPage();
            break;
          }
          if ((rawY > screenHeight / 3) && (rawY < 2 * (screenHeight / 3)))
          {
            if (this.menuLayout != null)
              this.menuLayout.toggle();
            break;
          }
          if (rawY > 2 * (screenHeight / 3))
            nextPage();
          break;
        }
        case MODE_VIEWPAGER:
        {
          int screenWidth = ScreenUtils.getScreenWidth(this.context);
          int screenHeight = ScreenUtils.getScreenHeight(this.context);
          Setting currentSetting = this.manager.getSetting();
          if (currentSetting != null)
          {
            // The left region is the left third, or the top quarter of the left two-thirds. On
            // 1080 by 1920, a tap at 600, 200 falls here.
            if (((rawX < 2 * (screenWidth / 3)) && (rawY < screenHeight / 4)) || (rawX < screenWidth / 3))
            {
              // With LEFT_HABIT this does not break and falls through to nextPage. That habit
              // therefore swaps the actions of the two sides.
              if (currentSetting.getmHabit() != Habit.LEFT_HABIT)
              {
                previousPage();
                break;
              }
            }
            else
            {
              if ((rawX > screenWidth / 3) && (rawX < 2 * (screenWidth / 3)) && (rawY > screenHeight / 4)
                  && (rawY < 3 * (screenHeight / 4)))
              {
                if (this.menuLayout != null)
                  this.menuLayout.toggle();
                break;
              }
              // Only the right third, or the bottom quarter to the right of the left third,
              // continues past here. On 1080 by 1920, a tap at 600, 1600 pages forward unless
              // LEFT_HABIT is set.
              if (((!(rawX > screenWidth / 3)) || (!(rawY > 3 * (screenHeight / 4))))
                  && (!(rawX > 2 * (screenWidth / 3))))
                break;
              if (currentSetting.getmHabit() == Habit.LEFT_HABIT)
              {
                previousPage();
                break;
              }
            }
            nextPage();
          }
          break;
        }
        default:
          break;
        }
      }
    }
    return false;
  }
}
