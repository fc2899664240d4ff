/*
 * Shows a brand picker: brand names and logo paths arrive in the launching intent, are turned into
 * lowercase pinyin, sorted, and split into letter groups for a pinned-header list with a side
 * letter index. onCreate must run initData, then initView, then setListeners, because the views
 * are built from the arrays and maps initData fills, and the listeners use views that initView
 * looks up. Typing in the search box hides the grouped list and index and shows prefix matches
 * instead. Picking a brand from either list returns its name under "item" with result code 10002
 * and closes the screen.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.Galdator.Adapter.CarAdapter.CarParametersAdapter;
import com.Galdator.Adapter.CarAdapter.CarSearchAdapter;
import com.Galdator.Adapter.CarAdapter.CarSearchNonAdapter;
import com.Galdator.Entity.CarBrandDataEntity;
import com.Galdator.Entity.CarBrandEntity;
import com.Galdator.Net.HttpUrl;
import com.Galdator.UtilTools.PinyinComparator;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zendetor.Adapter.MyTextChangedAdapter;
import com.zendetor.Tools.Qlog;
import com.zendetor.Widget.BladeView2;
import com.zendetor.Widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * 车辆品牌选择
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class CarBrandActivity extends Activity {
    private BladeView2 mLetter;//列表右侧的索引

    private PinnedHeaderListView mListView;//品牌列表ListView
    private ListView mSearch_list;//搜索结果list
    private CarParametersAdapter mAdapter;//品牌列表adapter
    private CarSearchAdapter Searchadapter;//搜索列表adapter
    //搜索框
    private EditText mEditText;
    //搜索框右侧的删除按钮
    private ImageButton mDeletBtn;

    //分组的title
    private List<String> mSections;
    /**
     * Maps a first letter to the pinyin strings in that group, in sorted order; only the sizes of
     * its lists are read when positions are computed.
     */
    private Map<String, List<String>> mMap;
    /**
     * Start row of each section, in mSections order, handed to the list adapter.
     */
    private List<Integer> mPositions;
    /**
     * Maps a letter to its start row, used to jump the list when the side index is tapped.
     */
    private Map<String, Integer> mIndexer;

    /**
     * Logos, datas and datas_latters are parallel arrays: index i holds the same brand's logo URL,
     * name and pinyin, in pinyin-sorted order.
     */
    private String[] Logos;
    private String[] datas;
    private String[] datas_latters;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //设置沉浸式状态栏颜色
        initSystemBar(this);
        setContentView(R.layout.activity_car_parameters);

        initData();
        initView();
        setListeners();
    }

    //设置沉浸式状态栏
    public void initSystemBar(Activity activity) {
        //4.4全透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        //4.4设置状态栏颜色
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.dialog_button_text_color);//通知栏所需颜色
    }

    //4.4全透明状态栏
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Turning it on ORs the translucent-status bit into the window flags; turning it off
            // masks only that bit out, leaving the other flags as they were.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed params only take effect once they are passed back through setAttributes.
        win.setAttributes(winParams);
    }

    private void setListeners() {
        mDeletBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText("");
            }
        });

        mEditText.addTextChangedListener(new MyTextChangedAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                //根据输入框输入值的改变来过滤搜索
                mDeletBtn.setVisibility((mEditText.length() == 0) ? View.GONE: View.VISIBLE);
                //隐藏/显示 搜索显示列表
                mSearch_list.setVisibility((mEditText.length() == 0) ? View.GONE:View.VISIBLE);
                //品牌列表隐藏/显示
                mListView.setVisibility((mEditText.length()==0)? View.VISIBLE:View.GONE);
                //列表右侧的索引隐藏/显示
                mLetter.setVisibility((mEditText.length() == 0) ? View.VISIBLE:View.GONE);

                // Search runs only for non-empty text, so emptying the box leaves the last results
                // in searchResult, just hidden.
                if (mEditText.length()>0){
                    setSearchResult();
                }
            }
        });
    }

    /**
     * Rebuilds searchResult with every brand whose pinyin starts with the typed text, ignoring
     * case, or whose name starts with it exactly; for example, typing "Au" matches the pinyin
     * "audi". With no match the list shows CarSearchNonAdapter; otherwise Searchadapter, built
     * over searchResult in initView, is put back and notified.
     */
    private void setSearchResult() {
        searchResult.clear();
        String searchContent = mEditText.getText().toString();

        // dst has as many entries as datas_latters, so the loop visits every brand of
        // datas_latters, datas and Logos.
        String[] dst = new String[datas_latters.length];
        System.arraycopy(datas_latters, 0, dst, 0, datas_latters.length);
        for (int i = 0; i < dst.length; i++) {
            //吧搜索字符长度不一样的过滤掉 如车型 是两个字  而搜索的时候是 三个字 显然是不能做匹配的
            if (mEditText.length() <= datas_latters[i].length()) {
                //获取搜索字符的长度 用于判断 然后做出显示
                String firstNameOfCh="";
                // The length check above keeps this substring in range; a brand whose pinyin is
                // shorter than the query is skipped.
                String firstNameOfLatter=datas_latters[i].substring(0, mEditText.length());
                if (mEditText.length() <= datas[i].length()){
                    // If the name is shorter than the query, firstNameOfCh stays empty and cannot
                    // equal the non-empty query, so only the pinyin can match.
                    firstNameOfCh=datas[i].substring(0, mEditText.length());
                }
                //匹配字符
                String firstLetter = searchContent.substring(0, mEditText.length());
                //对 中文and英文两种匹配
                if (firstNameOfLatter.equalsIgnoreCase(firstLetter) || firstNameOfCh.equals(firstLetter)) {
                    searchResult.add(new CarBrandDataEntity(datas[i],Logos[i]));
                }
            }
        }

        if (searchResult.size() == 0) {
            mSearch_list.setAdapter(new CarSearchNonAdapter(this));
        } else {
            mSearch_list.setAdapter(Searchadapter);
            Searchadapter.notifyDataSetChanged();
        }
    }

    //搜索结果
    private ArrayList<CarBrandDataEntity> searchResult;
    /**
     * Fills the parallel arrays from the "data" extra, which must be a list of CarBrandDataEntity,
     * then groups the pinyin strings by first letter and computes each group's start row.
     */
    private void initData() {
        // 得到已拍排序的数据
        ArrayList<CarBrandEntity> contactList = new ArrayList<>();
        // 传递过来的品牌数据
        ArrayList<CarBrandDataEntity> mData = (ArrayList) getIntent().getSerializableExtra("data");
        datas = new String[mData.size()];
        Logos = new String[mData.size()];
        datas_latters = new String[mData.size()];
        PinyinComparator comparator= new PinyinComparator();
        for (int i = 0; i < mData.size(); i++) {
            // Each brand gets its pinyin from GetPingYin, so sorting and searching work on Latin
            // letters.
            contactList.add(new CarBrandEntity(mData.get(i).getCarBrand(), GetPingYin(mData.get(i).getCarBrand()), mData.get(i).getCarBrandLogo()));
        }

        // 将转换成拼音的数据排序
        Collections.sort(contactList, comparator);

        // After sorting, index i of all three arrays refers to one brand; the logo path is
        // prefixed with HttpUrl.URL_IP.
        for (int i = 0; i < contactList.size(); i++) {
            CarBrandEntity Entiy = contactList.get(i);
            datas[i] = Entiy.getBrandName();
            datas_latters[i] = Entiy.getBrandPinYin();
            Qlog.e("---AAA----",Entiy.getBrandName()+"--"+Entiy.getBrandPinYin());
            Logos[i] = HttpUrl.URL_IP+Entiy.getBrandLogo();
        }
        mSections = new ArrayList<>();
        mMap = new HashMap<>();
        mPositions = new ArrayList<>();
        mIndexer = new HashMap<>();
        searchResult = new ArrayList<>();

        // 开始转换数据
        for (int i = 0; i < datas_latters.length; i++) {
            //获取拼音的首字母并且转换为大写字母
            String firstName = datas_latters[i].substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (firstName.matches(FORMAT)) {
                // Only pinyin that starts with a letter gets a section; others, such as one with a
                // leading digit, join no group. Each pinyin must be non-empty, or substring(0, 1)
                // above throws.
                if (mSections.contains(firstName)) {
                    mMap.get(firstName).add(datas_latters[i]);
                } else {
                    mSections.add(firstName);
                    List<String> list = new ArrayList<>();
                    list.add(datas_latters[i]);
                    mMap.put(firstName, list);
                }
            }
        }

        //排序 A --- Z
        Collections.sort(mSections);

        // Start rows add up the group sizes: groups A(2), B(3), D(1) give mIndexer A→0, B→2, D→5
        // and mPositions [0, 2, 5].
        int position = 0;
        for (int i = 0; i < mSections.size(); i++) {
            mIndexer.put(mSections.get(i), position);// 存入map中，key为首字母字符串，value为首字母第一个汉字在listview中位置
            mPositions.add(position);// 首字母在集合中的位置
            position += mMap.get(mSections.get(i)).size();// 根据首字母的集合存入数据
        }
    }

    /**
     * 正则表达式，首字母为英文字母
     */
    private static final String FORMAT = "^[a-z,A-Z].*$";


    /**
     * 获得一个字符串的汉语拼音
     */
    public String GetPingYin(String inputString) {
        /**
         * HanyuPinyinOutputFormat这个类（在pinyin4j塬始包）的作用是用来控制汉字如何转换成字符串。
         */
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // 设置字母转换的大小写格式(大写或小写)
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // 设置声调格式：不带声调
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü 输出为 v
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        // 将汉字字符装换为char数组
        char[] input = inputString.trim().toCharArray();
        // Builds the pinyin one character at a time: an ideograph in U+4E00 to U+9FA5 adds its
        // first pinyin4j reading with no tone and ü written as v, and anything else is appended as
        // is. "BMW" becomes "bmw" because each uppercase letter lowercases the whole output so
        // far. Any exception is logged, and the text built up to that point is returned.
        String output = "";
        try {
            for (int i = 0; i < input.length; i++) {
                if (java.lang.Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")) {// 首先判断它是否是一个汉字，中文汉字是在一个Unicode区域当中的
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);// 判断完后将它转换成拼音返回，当然它只是一个拼音返回数据，得到结果是一个字符串数
                    output += temp[0];// 开始将数组当中的字符串取出来，存放到output当中，这里只取第一个
                } else if (input[i] >= 'A' && input[i] <= 'Z') {//除了汉字外的识别是否是大写的英文如果是的话变成小写
                    output += java.lang.Character.toString(input[i]);
                    output = output.toLowerCase();
                } else {// 如果不是汉字的话，无法知道它的读音，就自己拿啊
                    output += java.lang.Character.toString(input[i]);
                }
            }
        } catch (Exception e) {
            Qlog.e("Exception", e.toString());
        }
        return output;
    }

    private void initView() {

        findViewById(R.id.title_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSearch_list = (ListView) findViewById(R.id.search_list);
        // Searchadapter is given searchResult, which initData must already have created.
        Searchadapter=new CarSearchAdapter(this,searchResult);
        mSearch_list.setAdapter(Searchadapter);
        mSearch_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When nothing matched, CarSearchNonAdapter is shown and searchResult is empty, so
                // taps there are ignored.
                if (searchResult.size()>0){
                    saveSelectBrand(searchResult.get(position).getCarBrand());
                }
            }
        });

        mListView = (PinnedHeaderListView) findViewById(R.id.citys_display);
        mLetter = (BladeView2) findViewById(R.id.citys_myletterlistview);

        //索引
        mLetter.setOnItemClickListener(new BladeView2.OnItemClickListener() {
            @Override
            public void onItemClick(String s) {
                // Letters with no brands have no entry in mIndexer, so tapping them does nothing.
                if (mIndexer.get(s) != null) {
                    mListView.setSelection(mIndexer.get(s));
                }
            }
        });

        mAdapter = new CarParametersAdapter(this,datas,Logos, mSections, mPositions);

        mAdapter.setOnCityItemClickListener(new CarParametersAdapter.OnCityItemClickListener() {
            @Override
            public void onClick(String brandName) {
                saveSelectBrand(brandName);
            }
        });

        mListView.setAdapter(mAdapter);
        // The same adapter also receives the list's scroll events.
        mListView.setOnScrollListener(mAdapter);

        mListView.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.listview_head, mListView, false));
        mEditText = (EditText) findViewById(R.id.city_search_edittext);
        mDeletBtn = (ImageButton) findViewById(R.id.clear);

    }

    //返回选择的品牌
    private void saveSelectBrand(String brandName) {
        Intent intent=new Intent();
        intent.putExtra("item",brandName);
        // Returns the brand under "item" with result code 10002; overridePendingTransition after
        // finish sets the exit animation.
        setResult(10002,intent);
        finish();
        overridePendingTransition(R.anim.start, R.anim.push_bottom_out);
    }
}
