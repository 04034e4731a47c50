package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager whose pages are fragments, each kept in the fragment manager under its tag, so a page
 * that comes back finds its fragment again. Subclasses give the page's fragment as
 * getFragment, getItem or createFragment, and its tag as getFragmentTag or getPageName.
 */
public abstract class ZssqFragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private Fragment primaryItem;

    public ZssqFragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public Fragment getFragment(int position) {
        return getItem(position);
    }

    public Fragment getItem(int position) {
        return createFragment(position);
    }

    public Fragment createFragment(int position) {
        throw new IllegalStateException("no fragment for page " + position);
    }

    protected String getFragmentTag(int position) {
        return getPageName(position);
    }

    protected String getPageName(int position) {
        return "page:" + position;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        String tag = getFragmentTag(position);
        Fragment fragment = this.fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            this.transaction.attach(fragment);
        } else {
            fragment = getFragment(position);
            this.transaction.add(container.getId(), fragment, tag);
        }
        if (fragment != this.primaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        this.transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != this.primaryItem) {
            if (this.primaryItem != null) {
                this.primaryItem.setMenuVisibility(false);
                this.primaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.primaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (this.transaction != null) {
            this.transaction.commitNowAllowingStateLoss();
            this.transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
