/*
 * Sorts lists in place by a value. SortMap orders maps by comparing what Utility.trim returns for
 * one key. compareInt orders numeric strings in ascending order. The instance compare bubble-sorts
 * maps by the number stored under the key given to the constructor. Both numeric sorts first
 * replace oldString with newString in each value, and they treat null, empty and "null" values as
 * 0.
 */
package com.alveren.standardwealth.common;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/****
 *对比实体中某个对象 
 * value 对比值
 * sort 排序规则
 * ****/
public class CompareList {
	
	public CompareList(String conditionString){
		
		// Key that compare reads from every map.
		this.conditionString=conditionString;
		
	}
	/***
	 * 对比条件
	 * ****/
	private String conditionString;
	public static void SortMap(List<Map<String, Object>> listMap,final String mapKey,final String sort){
		
		Collections.sort(listMap,new Comparator<Map<String, Object>>() {  
            public int compare(Map<String, Object> o1, Map<String, Object> o2) {  
            	
            	// DESC in any letter case sorts descending; null or any other value sorts
            	// ascending.
            	if(sort!=null&&"DESC".equals(sort.toUpperCase())){
            		return Utility.trim(o2.get(mapKey)).compareTo(Utility.trim(o1.get(mapKey)));
            	}else{
            		return Utility.trim(o1.get(mapKey)).compareTo(Utility.trim(o2.get(mapKey)));
            	}  
            }  
        });  
	}
	
	public static void compareInt(List<String> months,String newString ,String oldString){
		// Each index i, from the end, is compared with every earlier j, and a smaller value at i
		// swaps forward, so the largest value ends up at the back. For example, ["3","12","7"]
		// compares 7 with 12, swaps, and gives ["3","7","12"].
		for(int i =months.size()-1;i>=0;i--){
			for(int j=i-1;j>=0;j--){
				int original=0;
				int after=0;
				String originalString = months.get(i);
				String afterString = months.get(j);
				
				if(originalString!=null&&!"".equals(originalString)){
					// Replacement applies only for a non-empty oldString; for example, oldString
					// "-" with newString "" turns "2015-04" into 201504 before parsing.
					if(oldString!=null&&!"".equals(oldString))
					    originalString=originalString.replace(oldString,newString);	
					if(!"".equals(originalString)&&!"null".equals(originalString)){
						original=Integer.parseInt(originalString);	
					}
				}
				if(afterString!=null&&!"".equals(afterString)){
					if(oldString!=null&&!"".equals(oldString))
					    afterString=afterString.replace(oldString,newString);
					if(!"".equals(afterString)&&!"null".equals(afterString)){
						after=Integer.parseInt(afterString);		
					}
				}
				
				if(original<after){
				    String s = months.get(j);
				    months.set(j, months.get(i));
				    months.set(i,s);
			    }
				
		   }
	    }
		
	}
	
	public void compare(List<Map<String, Object>> productlist,String newString ,String oldString,String sort){
		
		// Bubble sort: each pass compares neighbours j and j+1 and pushes the extreme remaining
		// value to the end; lists of size 0 or 1 skip the loops.
		for(int i = 0; i<productlist.size()-1;i++){     
		   for(int j = 0;j<productlist.size()-i-1;j++){   
			   float original=0;
			   float after=0;
			   // toString on a missing key throws NullPointerException, so every map must hold
			   // conditionString.
			   String originalString = productlist.get(j).get(conditionString).toString();
			   String afterString = productlist.get(j+1).get(conditionString).toString();
			   System.out.println(originalString);
			   if(originalString!=null&&!"".equals(originalString)){
				   // oldString is not null-checked here, so it must be non-null or replace throws.
				   originalString=originalString.replace(oldString,newString);	
					if(!"".equals(originalString)&&!"null".equals(originalString)){
						try{
						    original=Float.parseFloat(originalString);
						}catch(Exception e){
							
							// Text that fails to parse has its last character dropped and the rest
							// divided by 10000, so "25000x" gives 2.5; if that still fails, the
							// exception propagates.
							original=Float.parseFloat(originalString.substring(0, originalString.length()-1))/10000; 
						}					
					}
			   }
			   if(afterString!=null&&!"".equals(afterString)){
				    afterString=afterString.replace(oldString,newString);	
					if(!"".equals(afterString)&&!"null".equals(afterString)){
						try{
							after=Float.parseFloat(afterString);	
						}catch(Exception e){
							after=Float.parseFloat(afterString.substring(0, afterString.length()-1))/10000; 
						}					
					}
			  }
			   
			   // DESC in any letter case swaps when the left value is smaller, and anything else
			   // swaps when the right value is smaller; equal values never swap, so ties keep
			   // their order.
			   if(sort!=null&&"DESC".equals(sort.toUpperCase())){
				   if(original<after){   
					   Map<String, Object> temp = productlist.get(j);   
				       productlist.set(j, productlist.get(j+1));   
				       productlist.set(j+1, temp);   
				   }   
			   }else{
				   if(after<original){   
					   Map<String, Object> temp = productlist.get(j);   
				       productlist.set(j, productlist.get(j+1));   
				       productlist.set(j+1, temp);   
				   }  
			   }
		   }   
		}   

	}
}
