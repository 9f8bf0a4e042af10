/*
 * Shows the app's home screen as a fragment: a swipeable banner of images with a row of indicator
 * dots, a title, two fixed number labels and a set of clickable icons. The view is inflated in
 * onCreateView, and initView wires it up once the hosting activity exists. MyAdapter serves one
 * prebuilt ImageView per page, and MyPageChangeListener moves the highlighted dot to whichever
 * page is selected. ScrollTask advances the shared currentItem index with wrap-around and posts a
 * message to the handler, which applies that index to the pager. Both the listener and ScrollTask
 * write currentItem, and the handler reads it.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.standardwealth.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面-首页
 *
 */
public class MainFirstActivity extends Fragment implements View.OnClickListener {
    /**
     * Set to the hosting activity in onActivityCreated, so it is null before that point.
     */
    private Context context;

    private ViewPager viewPager;
    /**
     * The index of the banner page to show; the page listener and ScrollTask write it, and the
     * handler reads it.
     */
    private int currentItem = 0;
    private List<ImageView> imageViews;
    private List<View> dots;
    private int[] imageResId;
    private String[] titles;
    /**
     * Ignores the message's contents and only pushes currentItem into the pager, so the page
     * change runs on the handler's looper thread rather than on the thread that computed the
     * index.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            viewPager.setCurrentItem(currentItem);
        }

    };

    private ImageView my_account_iv;
    private ImageView yourshop;

    private ImageView add_goods;

    private ImageView banking_iv;
    private ImageView myshop_iv;
    private ImageView shoper_iv;

    private TextView any_number_tv;

    private TextView number_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.main_first_activity, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // initView relies on getView(), which returns the inflated layout only after onCreateView
        // has returned, so it is called from here.
        initView();
    }

    private void initView() {
        View parent = getView();
        TextView tv = (TextView) parent.findViewById(R.id.tvTitle);
        tv.setText("首页");
        // The array length sets the page count, and it must not exceed the four dot views
        // collected below, because onPageSelected indexes dots by page position.
        imageResId = new int[]{R.drawable.homepage_pic_01, R.drawable.homepage_pic_01, R.drawable.homepage_pic_01, R
                .drawable.homepage_pic_01};
        imageViews = new ArrayList<>();

        // 生成图片
        for (int i = 0; i < imageResId.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(imageResId[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews.add(imageView);
        }

        //生成点
        dots = new ArrayList<>();
        // List order matches page index: dot N is highlighted when page N is selected.
        dots.add(parent.findViewById(R.id.v_dot0));
        dots.add(parent.findViewById(R.id.v_dot1));
        dots.add(parent.findViewById(R.id.v_dot2));
        dots.add(parent.findViewById(R.id.v_dot3));
        // The layout has a fifth dot, but there are only four pages, so it is hidden.
        parent.findViewById(R.id.v_dot4).setVisibility(View.GONE);

        viewPager = (ViewPager) parent.findViewById(R.id.vp);
        // The adapter reads imageResId and imageViews, so both must be filled before this call.
        viewPager.setAdapter(new MyAdapter());//设置填充ViewPager页面的适配器
        viewPager.setOnPageChangeListener(new MyPageChangeListener());// 设置一个监听器，当ViewPager中的页面改变时调用

        any_number_tv = (TextView) parent.findViewById(R.id.any_number_tv);
        any_number_tv.setText("88");
        number_tv = (TextView) parent.findViewById(R.id.number_tv);
        number_tv.setText("0");

        yourshop = (ImageView) parent.findViewById(R.id.yourshop);
        yourshop.setOnClickListener(this);

        add_goods = (ImageView) parent.findViewById(R.id.add_goods);
        add_goods.setOnClickListener(this);

        banking_iv = (ImageView) parent.findViewById(R.id.banking_iv);
        banking_iv.setOnClickListener(this);
        myshop_iv = (ImageView) parent.findViewById(R.id.myshop_iv);
        myshop_iv.setOnClickListener(this);
        shoper_iv = (ImageView) parent.findViewById(R.id.shoper_iv);
        shoper_iv.setOnClickListener(this);
        my_account_iv = (ImageView) parent.findViewById(R.id.my_account_iv);
        my_account_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }

    }

    /**
     * Each page is the prebuilt ImageView at that position, and that same view serves as the
     * page's key object.
     */
    private class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageResId.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Because the key is the view itself, an identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null means the adapter keeps no state across saves.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }

        /**
         * Adds the cached view for this position to the pager and returns it as the key later
         * passed to destroyItem.
         */
        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(imageViews.get(arg1));
            return imageViews.get(arg1);
        }

        /**
         * imageViews keeps a reference to the removed view, so instantiateItem can add the same
         * instance again later.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView((View) arg2);
        }

        @Override
        public void finishUpdate(View arg0) {

        }

    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Starts at 0 to match the pager's initial page, so the first selection clears the right
         * dot.
         */
        private int oldPosition = 0;

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {

            // Keeping currentItem in step means ScrollTask continues from the page the user swiped
            // to.
            currentItem = position;
            // For example, a swipe from page 0 to page 1 resets dot0 to normal and marks dot1 as
            // focused.
            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
            dots.get(position).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = position;
        }

    }

    private class ScrollTask implements Runnable {

        public void run() {
            // Locking on the pager serializes concurrent runs, so each increment and its message
            // post happen together.
            synchronized (viewPager) {
                // The index wraps with the image count, e.g. 4 images: 3 becomes (3+1)%4 = 0.
                currentItem = (currentItem + 1) % imageViews.size();
                handler.obtainMessage().sendToTarget();
            }
        }

    }
}
