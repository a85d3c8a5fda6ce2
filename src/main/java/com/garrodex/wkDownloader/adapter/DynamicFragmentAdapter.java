/*
 * Pages a replaceable list of fragments through FragmentStatePagerAdapter and keeps page titles in
 * a separate list. getItemPosition returns POSITION_NONE for any fragment that is not added or is
 * no longer listed, so the pager drops it and asks for the page again. instantiateItem then adds
 * the listed fragment itself if the manager handed back a different one. destroyItem removes
 * unlisted fragments with its own transaction. saveState returns null, so no page state is kept.
 */
package com.garrodex.wkDownloader.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragmentAdapter extends FragmentStatePagerAdapter {


    private List<Fragment> mFragments = new ArrayList<>();
    private  final List<String> titles = new ArrayList<>();

    private FragmentManager mFragmentManager;

    public DynamicFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);

        mFragmentManager = fm;
        if (list == null) {
            return;
        }
        mFragments.addAll(list);
    }

    /**
     * Titles are indexed by page position and are not tied to the fragment list, so every page
     * needs its own title added in the same order.
     */
    public void addTitle(String title){
        titles.add(title);
    }
    public void clearTitle(){
        titles.clear();
    }

    public void updateData(List<Fragment> list) {
        if (list == null) {
            return;
        }
        mFragments.clear();
        mFragments.addAll(list);
        notifyDataSetChanged();
    }

    public void addFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        mFragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException if fewer titles than pages have been added.
        return titles.get(position);
    }

    public void clearFragment() {
        // Only empties the list. No change is announced until updateData or addFragment runs.
        mFragments.clear();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // For example, a listed fragment at index 2 keeps page 2, while a removed one gets
        // POSITION_NONE.
        if (((Fragment) object).isAdded() && mFragments.contains(object)) {
            return mFragments.indexOf(object);
        }
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        //获取通过super.instantiateItem方法加载进FragmentManager中Fragment
        Fragment fragment = (Fragment)super.instantiateItem(container, position);

        //当mFragments.get(position)不等于获取通过super.instantiateItem方法加载进FragmentManager中的那个Fragment时，进行add，commit
        if(fragment != mFragments.get(position)){
            // Commits at once, even after state saving, so the fragment is attached before the
            // pager uses it.
            mFragmentManager
                    .beginTransaction()
                    .add( container.getId(), mFragments.get(position))
                    .commitNowAllowingStateLoss();
            return mFragments.get(position);
        }
        return fragment;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (mFragments.contains(fragment)) {
           super.destroyItem(container, position, object);
        } else {
            // A fragment no longer in the list is removed right away instead of going through the
            // base class bookkeeping.
            mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }
}
