/*
 * Custom view drawing a bar chart. onDraw first draws the axes, tick labels and an optional legend
 * box, which also sets startY, stopX, xLength and yLength. It then draws one coloured bar per
 * value from those fields. Each constructor reads the screen width and loads seven default
 * category labels and colours. Data, label styling and the y-axis maximum are set through setters
 * before drawing.
 */
package com.alveren.standardwealth.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class MyColumnarView extends View{

	private Context context;
	
	/**
	 * getWindowWidthAndHeight replaces both with the screen width during construction.
	 */
	private int displayWidth = 480;
	private int displayHeight = 480;
	
	//显示数据
	private List<Float> showDatas = new ArrayList<Float>();
	private List<String> showXDatas = new ArrayList<String>();
	//柱状图颜色
	private List<Integer> colors = new ArrayList<Integer>();
	
	//起始起点X轴坐标
	private int startX = 35;
	//起始点Y轴坐标
	private int startY;
	//最大终点X轴坐标
	private int stopX;
	//最大Y轴显示范围
	private float maxY = 4;
	//Y轴显示数量平均基数
	private int yAverage = 3;
	
	private String yText = "收益率(%)"; 
	private int xTextSize = 16;
	//X轴显示文字角度
	private int XAngle = -45;
	//X轴显示文字与X轴间距
	private int YDis = 78;
	//底部按钮框间距及是否显示底部按钮框
	private int BBut = 30;
	private boolean isButton = true;
	/**每等份表示的长度**/
	private float xLength;
	/**每等份表示的长度**/
	private float yLength;

	public MyColumnarView(Context context) {
		super(context);
		this.context = context;
		getWindowWidthAndHeight();
		initXData();
	}
	
	public MyColumnarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		getWindowWidthAndHeight();
		initXData();
	}
	
	public MyColumnarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		getWindowWidthAndHeight();
		initXData();
	}
	
	public void setdisplayHeight(int displayHeight){
		this.displayHeight = displayHeight;
	}
	
	public void setXTextSize(int XSize){
		this.xTextSize = XSize;
	}
	
	public void setXAngle(int Angle,int YDis){
		this.XAngle = Angle;
		this.YDis = YDis;
	}
	
	public void setBBut(int distance,boolean isButton){
		this.BBut = distance;
		this.isButton = isButton;
	}
	
	public List<Float> getShowDatas() {
		return showDatas;
	}

	public void setShowDatas(List<Float> showDatas) {
		this.showDatas = showDatas;
	}

	public List<String> getShowXDatas() {
		return showXDatas;
	}

	public void setShowXDatas(List<String> showXDatas) {
		this.showXDatas = showXDatas;
	}
	
	public float getMaxY() {
		return maxY;
	}

	public void setMaxY(float maxY) {
		// Zero is ignored because it would make the grid row count 0 and the yLength integer
		// division throw ArithmeticException.
		if(maxY!=0){
			this.maxY = maxY;
		}
	}

	private void initXData(){
		
		showXDatas.add("本产品收益");
		showXDatas.add("同类型收益");
		showXDatas.add("同期限产品");
		showXDatas.add("同投资方向");
		showXDatas.add("货币基金");
		showXDatas.add("一年期定存");
		showXDatas.add("CPI涨幅");		
		
		colors.add(0xFFF6BD0E);
		colors.add(0xFFAFD8F8);
		colors.add(0xFF8CBA00);
		colors.add(0xFFFF8F47);
		colors.add(0xFF008E8F);
		colors.add(0xFFD64646);
		colors.add(0xFF8E028E);
		
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	private void getWindowWidthAndHeight(){
		// The context must be an Activity or this cast throws ClassCastException, including for
		// views inflated from XML.
		WindowManager WM = ((Activity)context).getWindowManager();
		Display display = WM.getDefaultDisplay();
		displayWidth = display.getWidth();
		// Height also takes the screen width, so the chart is square until setdisplayHeight
		// changes it.
		displayHeight = display.getWidth();
	}
	
	/**
	 * Rotates around the text origin and rotates back, so later drawing is unaffected.
	 */
	private void drawText(Canvas canvas,String string, float x, float y, Paint paint,float angle) { 
		if(angle!=0){
			canvas.rotate(angle, x, y);
		}
		canvas.drawText(string, x,y,paint); 
		if(angle!=0){
			canvas.rotate(-angle, x, y);
		}
	} 
	
	private void drawAxis(Canvas canvas) {
		
		Paint paint = new Paint();
		paint.setColor(Color.GRAY);
		paint.setStrokeWidth(2);
		
		// The x-axis baseline sits 17 px below displayHeight with the legend box, or 12 px without
		// it.
		if(isButton){
			startY = displayHeight+17;
		}else{
			startY = displayHeight+12;
		}
		stopX = displayWidth-30;
		//X轴
		canvas.drawLine(startX,startY,stopX,startY,paint);
		//X轴刻度及文字
		
		xLength = (stopX-startX) / showXDatas.size();
		
		for(int i=1;i<=showXDatas.size();i++){
			canvas.drawLine(startX+xLength*i,startY,startX+xLength*i,startY+10,paint);
			paint.setTextSize(xTextSize);
			// (i*2-1)/2 is integer division and equals i-1, so each label starts at the left edge
			// of its slot: 0 for i=1, 1 for i=2.
			drawText(canvas,showXDatas.get(i-1),startX+xLength*((i*2-1)/2),startY+YDis,paint,XAngle);
		}
		paint.setColor(0xFF4C6985);
		drawText(canvas,yText,startX-20,(startY)/2+40,paint,-90);
		paint.setColor(Color.GRAY);
		int countY;
		// Row count is maxY/3 rounded up: maxY 4 gives 2 rows with labels 0, 3 and 6, and maxY 9
		// gives 3.
		if(maxY%3 != 0){
			countY = (int)maxY/3+1;
		}else{
			countY = (int)maxY/3;
		}
		// Integer division: with startY 497 and 2 rows, (497 - 20) / 2 gives 238 px per row.
		yLength = (startY-20) / countY;
		
		for(int i=0;i<=countY;i++){
			canvas.drawLine(startX,startY-i*yLength,stopX,startY-i*yLength,paint);
			paint.setTextSize(20);
			canvas.drawText((i*3)+"", startX-15,startY-i*yLength, paint);
		}
		
		if(isButton){
			
			// The legend frame is 120 px wide, centred horizontally, and placed YDis + BBut below
			// the axis.
			RectF r2 = new RectF((displayWidth/2-60),startY+YDis+BBut-15,(displayWidth/2+60),startY+YDis+BBut+25);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawRoundRect(r2, 5, 5, paint);
			
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(0xFF2F7ED8);
			RectF r3 = new RectF((displayWidth/2-50),startY+YDis+BBut-5,(displayWidth/2-30),startY+YDis+BBut+18);
			canvas.drawRect(r3, paint);
					
			paint.setTextSize(20);
			paint.setColor(0xFF4C6985);
			canvas.drawText("收益率", (displayWidth/2-25),startY+YDis+BBut+15, paint);
		}
		
	}
	
	private void drawColunar(Canvas canvas){
		
		Paint paint = new Paint();
		paint.setStrokeWidth(30);
		
		// Iterates showDatas, so more than seven values run past colors and throw
		// IndexOutOfBoundsException.
		for(int i=1;i<=showDatas.size();i++){
			
			paint.setColor(colors.get(i-1));
			// Each bar is 40 px wide and centred in its slot; the float division here, unlike the
			// label position, gives the true middle.
			float a=startX+xLength*(i*2-1)/2.0f-20;
			float b=startX+xLength*(i*2-1)/2.0f+20;
			float z = showDatas.get(i-1);
			// Bar height is value / yAverage rows of yLength px; for example, 4.5 with yLength 238
			// gives 1.5 * 238 = 357 px above startY.
			float c=(float) (startY-z*1.0/yAverage*yLength);
			
			RectF r2 = new RectF(a,c,b,startY);
			canvas.drawRect(r2, paint);
		}
		
	}
    
    @Override 
    protected void onDraw(Canvas canvas) {
    	
    	canvas.drawColor(0xFFFFFF);
    	
    	// drawAxis must run first because it sets startY, xLength and yLength, which drawColunar
    	// reads.
    	drawAxis(canvas);
    	
    	drawColunar(canvas);
    	
    }

}
