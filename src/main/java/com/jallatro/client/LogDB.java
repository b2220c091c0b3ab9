/*
 * Keeps a running log of player actions in the "jallatro_log" store that AbstractShare provides,
 * and sends it in batches through MessageManager. addLog numbers each entry by the logSize counter
 * and flushes when a batch is full, on an exit action, or on request; it attaches any failed
 * upload text that HttpClientManager.sendMsg saved under "err". It also keeps per-day counters
 * keyed by the current date.
 */
package com.jallatro.client;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description 日志共享表
 * 保存日志信息，玩家动作
 */
public class LogDB extends AbstractShare{
	
	private static LogDB db = new LogDB();
	private static int size = 10;
	
	private LogDB() {
		super("jallatro_log");
	}
	
	public static LogDB getInstance(){
		return db;
	}
	
	/**
	 * Example: with logSize at 9, the entry goes to "log9" and the count becomes 10, which
	 * triggers a flush of log0 through log9 joined by "#". The flush also resets logSize and
	 * "err". Any exception is swallowed.
	 */
	public void addLog(String key, String value,int flag){
		try{
			int ss = getIntValue("logSize");
			putValue("logSize", ss+1);
			Long time = ProperUtil.getDateTime();
			putValue("log"+ss,key+":"+value+":"+time);
			//如果到达上限，或者玩家强制退出了，则发送数据
			if(ss+1>=10||key.equals("tuichu")||flag==1){
				StringBuilder builder = new StringBuilder();
				for(int i=0;i<ss+1;i++){
					builder.append(getStringValue("log"+i, "0")).append("#");
				}
				
				String err = getStringValue("err", "");
				if(err!=null&&err.length()>0){
					builder.append(err);
				}
				
				putValue("logSize", 0);
				putValue("err", "");
				MessageManager.getInstance().sendMsg(builder.toString());
			}
		}catch(Exception e){
		}
	}
	
	/**
	 * Sends the pending "errmsg" text left by a failed sendTgmsg, then clears it so it is sent
	 * only once.
	 */
	public void addTgLog(String key,String value,String value2){
		StringBuilder builder = new StringBuilder();
		
		String err = getStringValue("errmsg", "");
		if(err!=null&&err.length()>0){
			builder.append(err);
		}
		putValue("errmsg", "");
		MessageManager.getInstance().sendTGMsg(key, value, err,value2);
	}
	
	/**
	 * Reads the counter for today under "yyyyMMdd" + "yxtgcs_" + key; a new day produces a new
	 * key, so the count starts again from 0.
	 */
	public int getCtcs(String key){
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String start = sdf.format(date);
		int count = getIntValue(start+"yxtgcs"+"_"+key, 0);
		return count;
	}
	
	public void logAction(String key, int value,int flag){
		logAction(key, String.valueOf(value),flag);
	}
	
	public void logAction(String key, String value,int flag){
		addLog(key, value,flag);
	}
	
	/**
	 * Increments the same per-day key that getCtcs reads.
	 */
	public void putCtcs(String key){
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String start = sdf.format(date);
		
		int count = getIntValue(start+"yxtgcs"+"_"+key, 0);
		putValue(start+"yxtgcs"+"_"+key, count+1);
	}
}
