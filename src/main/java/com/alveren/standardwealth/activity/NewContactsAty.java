package com.alveren.standardwealth.activity;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.NewSelectContactsToSendAdapter;
import com.alveren.standardwealth.adapter.NewSelectContactsToSendAdapter.Show;
import com.alveren.standardwealth.bean.ContactBean;
import com.alveren.standardwealth.bean.MobleReponse;
import com.alveren.standardwealth.bean.batchValidateRequest;
import com.alveren.standardwealth.bean.batchValidateRequestBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.QuickAlphabeticBar;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.BatchValidUserRequest;
import com.calrato.standardwealth.vo.request.domain.BatchValidUserRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.UserInfo;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 新手机通讯录导入页面
 */
public class NewContactsAty extends CenterBaseActivity implements OnClickListener ,Show{

	/**本页面显示listviwe区域*/
	private ListView personList;
	private AsyncQueryHandler asyncQuery;
	private Uri uri = Phone.CONTENT_URI;
	private  List<UserInfo> uploadContactList = new ArrayList<UserInfo>();
	private MobleReponse	mobileResponse;
	private String errorInfo = "";//网络请求返回码非1的时候，用于保存返回的提示语
	
	private Context context;//上下文、
	
	private QuickAlphabeticBar alpha;//字母排序的索引条
	private NewSelectContactsToSendAdapter adapter;//适配器
	
	private ImageView search,searchtv;//搜索图标
	private EditText edit;//搜索编辑框
	
	private TextView cancel;//取消按钮

	private int index;//选中是哪个条目
	
	private TextView querying;//正在查询提示框
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	};
	
	protected void initBody() {
		context=this;
		
		inflateLaout(this, R.layout.new_contacts_activity, "NewContactsAty");
		Utility.setTitle(this, "手机通讯录导入");
		initView();
	}

	/**
	 * 初始化所有孩子节点
	 * 
	 * @return void
	 * @throws
	 */
	private void initView() {
		
		alpha=(QuickAlphabeticBar) findViewById(R.id.fast_scroller);
		personList = (ListView) findViewById(R.id.list);
		
		edit=(EditText) findViewById(R.id.edit);
		
		search=(ImageView) findViewById(R.id.search);
		searchtv=(ImageView) findViewById(R.id.searchtv);
		querying=(TextView) findViewById(R.id.querying);
		cancel=(TextView) findViewById(R.id.cancel);
		
		search.setOnClickListener(this);
		cancel.setOnClickListener(this);
		edit.setOnClickListener(this);
		
		asyncQuery = new MyAsyncQueryHandler(getContentResolver());
		initData();
		
		edit.addTextChangedListener(new TextWatcher() {
			
			//联系人的手机号或姓名跟编辑的输入框做比较
			@Override
			public void onTextChanged(CharSequence s,int start, int before, int count) {
				String ct=edit.getText().toString();
				if(!TextUtils.isEmpty(ct)){
					list.clear();
					list2.clear();

					for (int i = 0; i < list3.size(); i++) {
						String mobile=list3.get(i).getMobile();
						String name=list3.get(i).getUsername();
						if(mobile.contains(ct)||name.contains(ct)){
							list2.add(list3.get(i));
						}
					}
					list.addAll(list2);
					adapter.notifyDataSetChanged();
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		edit.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					alpha.setVisibility(View.GONE);
					list.clear();
					adapter.notifyDataSetChanged();
					
					RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams)edit.getLayoutParams(); 
					Params.rightMargin = Utility.dp2pxWidthContext(context, 40);
					
					search.setBackgroundResource(R.drawable.delete_bg);
					RelativeLayout.LayoutParams Params2 = (RelativeLayout.LayoutParams)search.getLayoutParams(); 
					Params2.rightMargin = Utility.dp2pxWidthContext(context, 52);
					cancel.setVisibility(View.VISIBLE);
					
				}else{
					edit.setClickable(true);
				}
			}
		});
	}

	/**
	 * 初始化联系人数据
	 * 
	 * @return void
	 * @throws
	 */
	private void initData() {
		// 查询的字段
		String[] projection = {Phone._ID,Phone.DISPLAY_NAME,
				Phone.NUMBER,Phone.SORT_KEY_PRIMARY,Phone.CONTACT_ID,Phone.PHOTO_ID,Phone.LOOKUP_KEY };
		// 按照sort_key升序查詢
		asyncQuery.startQuery(0, null, uri, projection, null, null,
				"sort_key COLLATE LOCALIZED asc");
	}
	
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				updateListData(mobileResponse);
				break;
			case Constants.SUCCESS:
				adapter = new NewSelectContactsToSendAdapter(NewContactsAty.this, list,alpha);
				personList.setAdapter(adapter);
				alpha.setHight(alpha.getHeight());
				break;
			case 121://更新下activitid状态保存的值
				list.get(index).setActivatied(false);
				adapter.notifyDataSetChanged();
				break;
			case 1:// 获取手机通讯录成功之后更新联系人列表
				adapter = new NewSelectContactsToSendAdapter(NewContactsAty.this, list,alpha);
				adapter.setShow(NewContactsAty.this);
				personList.setAdapter(adapter);
				alpha.init(NewContactsAty.this);
				alpha.setListView(personList);
				alpha.setHight(alpha.getHeight());
				alpha.setVisibility(View.VISIBLE);
				querying.setVisibility(View.GONE);
				//参数true表示执行有效用户检测接口
				uploadContacts(uploadContactList,true);
				break;
			case Constants.NET_ERROR://有效用户接口返回后台网络异常
				ShowMessage.displayToast(NewContactsAty.this,"网络异常请检测网络!");	
				break;
			case Constants.DATA_ERROR://有效用户接口返回后解析出错
				ShowMessage.displayToast(NewContactsAty.this,"数据解析出错!");	
				break;
			case Constants.FAIL://有效用户接口返回后台报错
				ShowMessage.displayToast(NewContactsAty.this,"提示："+errorInfo);				
			default:
				break;
			}
		};
	};

	/**
	 * 上传联系人列表- 指定当前用户的好友
	 * 
	 * @return void
	 * @throws
	 */
	private void uploadContacts(List<UserInfo> list,boolean type){//type用于判断是执行检测好友还是发送短信邀请
		if(list.isEmpty()){//上传的联系人不能为空
			Log.d("列表为空", "上传的数据不能为空");
			return;
		}
		if(!CheckNetWork.isNetworkAvailable(this) && !CheckNetWork.isWiFiActive(this)){
			ShowMessage.displayToast(this, "无可用网络，请检查网络");
			return;
		}
		
		getValidUserResponseData(type);//执行具体操作地方
	}

	/**
	 * 更新列表数据，为已激活状态进行赋值
	 */
	private void updateListData(MobleReponse mobleResp){
		//对用户列表数据做一次遍历，然后根据获取的手机号进行同步
		if(mobleResp == null || mobleResp.getResponseObject().getMobileList()==null){
			return;
		}
		for(int i=0;i<mobleResp.getResponseObject().getMobileList().size();i++){
			String mobileNum = mobleResp.getResponseObject().getMobileList().get(i);
			for(int j=0;j<list.size();j++){
				if(mobileNum.equals(list.get(j).getMobile())){
					list.get(j).setActivatied(true);
					list3.get(j).setActivatied(true);
					break;
				}
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	private void getValidUserResponseData(final boolean TYPE){
		HttpRequestAsynTask task = new HttpRequestAsynTask(this) {
			@Override
			protected void doPostExecute(String result) {
				Log.i("TAG", "result:" + result);
				if ("".equals(result)) {//有效用户接口返回后台网络异常
					mHandler.sendEmptyMessage(Constants.NET_ERROR);
				} else {
					mobileResponse = JsonUtil.readValue(result,MobleReponse.class);
					if (mobileResponse == null) {//有效用户接口返回后解析出错
						mHandler.sendEmptyMessage(Constants.DATA_ERROR);
					} else if ("1".equals(mobileResponse.getResultCode())) {//返回1为服务端正确返回信息
							if(TYPE){
								mHandler.sendEmptyMessage(100);
							}else{
								mHandler.sendEmptyMessage(121);
							}
					} else {//非1的其他返回结果，都摆提示窗口
						errorInfo = mobileResponse.getErrorMessage();
						mHandler.sendEmptyMessage(Constants.FAIL);
					}
				}
			}
		};
		if(TYPE){//执行有效用户检测
			task.execute(new String[] { "http://api.example/api/batchValidate?param=",getJsonString()});
		}else{//执行发短信邀请
			task.execute(new String[] { "https://api.example/api/batchInviteUser",getJsonSendMessageString()});
		}
	}
	
	private List<ContactBean> list = new ArrayList<ContactBean>();
	private List<ContactBean> list2 = new ArrayList<ContactBean>();
	private List<ContactBean> list3 = new ArrayList<ContactBean>();
	
	/**
	 * 构造搜索好友的json
	 */
    private String getJsonString(){
		String jsString = "";
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<uploadContactList.size();i++){
			sb.append(uploadContactList.get(i).getMobile()+",");
		}
		//去掉末尾的 "," 
		if(sb.toString().length()!=0){
			jsString = sb.toString().substring(0,sb.toString().length()-1);
		}
		batchValidateRequest request=new batchValidateRequest();
		batchValidateRequestBean bean=new batchValidateRequestBean();
		String pid=SharedPreferencesOper.getString(context, "pid");
		bean.setPid(pid);
		bean.setMobiles(jsString);
		request.setRequestObject(bean);
		return JSON.toJSONString(request);
	}

    /**
     * 构造发送短信邀请的json
     */
    private String getJsonSendMessageString(){
    	List<UserInfo> builderContactList = new ArrayList<UserInfo>();
    	UserInfo userInfo=new UserInfo();
    	userInfo.setMobile(list.get(index).getMobile());
    	userInfo.setUsername(list.get(index).getUsername());
		builderContactList.add(userInfo);	
		BatchValidUserRequest batchValidUserRequest = new BatchValidUserRequest();
		batchValidUserRequest.setTerminalType("3");//3 android
		BatchValidUserRequestParam batchValidUserRequestParam = new BatchValidUserRequestParam();
		batchValidUserRequestParam.setPid(SharedPreferencesOper.getString(this, "pid"));
		batchValidUserRequestParam.setUserList(builderContactList);
		batchValidUserRequest.setRequestObject(batchValidUserRequestParam);
		Log.i("TAG", JSON.toJSONString(batchValidUserRequest));
		return JSON.toJSONString(batchValidUserRequest);
	}
    
	/**
	 * 异步查询手机通讯录
	 * 
	 */
	private class MyAsyncQueryHandler extends AsyncQueryHandler {

		private String newNumber;
		
		public MyAsyncQueryHandler(ContentResolver cr) {
			super(cr);
			
		}

		// 异步查询的结果在这个方法里返回
		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			if (null != cursor && cursor.getCount() > 0) {
				int i=0;
				while (cursor.moveToNext()) {
					i++;
					// 取得联系人名字
					String name = cursor.getString(1);
					name = name.trim();
					String number = cursor.getString(2).replace(" ", "");
					 number = number.replace("-", "");

					//超过11位时只保留末尾11位
					if(!TextUtils.isEmpty(number) && number.length()>11){
						int ix = number.length()-11;
						int iy = number.length();
						newNumber = number.substring(ix, iy);
					}else {
						newNumber = number;
					}
					String sortKey = cursor.getString(3);
				//过滤掉不是手机类型的号码	
					if (Utility.isMobileNum(newNumber)) {
						ContactBean cb = new ContactBean();
						cb.setUsername(name);
						cb.setMobile(newNumber);
						cb.setSortKey(sortKey);
						cb.setActivatied(false);//默认未激活
						
						UserInfo cb2 = new UserInfo();
						cb2.setMobile(newNumber);
						cb2.setUsername(name);
						cb2.setActivatied(true);
						cb2.setSortKey(sortKey);
						uploadContactList.add(cb2);
						list.add(cb);
						list3.add(cb);
					}
				}
				mHandler.sendEmptyMessage(1);
			}else{
				ShowMessage.displayToast(NewContactsAty.this, "无访问通讯录权限或通讯录为空，请检查相关隐私权限设置或添加联系人");
				querying.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(100 == requestCode){
			String userType = SharedPreferencesOper.getString(NewContactsAty.this, "userType");
			if("1".equals(userType) || "2".equals(userType)){
				//参数false表示执行发送短信邀请
				uploadContacts(uploadContactList,false);
			}
		}
	}

	/**
	 *点击事件 
	 * 
	 *@return :void
	 *@throws 
	 */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.search:
			edit.setText("");
			
			break;
		case R.id.cancel:
			edit.setFocusable(false);
			edit.setClickable(true);
			alpha.setVisibility(View.VISIBLE);
	
			edit.setText("");
			
			RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams)edit.getLayoutParams(); 
			Params.rightMargin = Utility.dp2pxWidthContext(context, 10);
			
			search.setBackgroundResource(R.drawable.draw_txt1_n);
			RelativeLayout.LayoutParams Params2 = (RelativeLayout.LayoutParams)search.getLayoutParams(); 
			Params2.rightMargin = Utility.dp2pxWidthContext(context, 20);
			cancel.setVisibility(View.GONE);
			
			list.clear();
			adapter.notifyDataSetChanged();
			list.addAll(list3);
			adapter.notifyDataSetChanged();
			break;
		case R.id.edit:
			alpha.setVisibility(View.GONE);
			edit.setFocusable(true);  
			edit.setFocusableInTouchMode(true);  
			edit.requestFocus();  
			edit.requestFocusFromTouch();  
	
			list.clear();
			adapter.notifyDataSetChanged();
			
			RelativeLayout.LayoutParams Params3 = (RelativeLayout.LayoutParams)edit.getLayoutParams(); 
			Params3.rightMargin = Utility.dp2pxWidthContext(context, 40);
			
			
			search.setBackgroundResource(R.drawable.delete_bg);
			RelativeLayout.LayoutParams Params4 = (RelativeLayout.LayoutParams)search.getLayoutParams(); 
			Params4.rightMargin = Utility.dp2pxWidthContext(context, 56);
			cancel.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	/**
	 * 获取选中条目数的接口
	 * 
	 */
	@Override
	public void showIndex(int index) {
		this.index=index;
	}
}
