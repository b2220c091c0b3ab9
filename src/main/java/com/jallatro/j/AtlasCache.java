/*
 * Merges the texture frames from every atlas JSON listed in JsonFileList into one map keyed by
 * frame name, and logs how long loading took.
 */
package com.jallatro.j;

import java.util.HashMap;

import org.json.JSONException;

import com.jallatro.log.DebugLog;

public final class AtlasCache {
	public HashMap frames;
	public AtlasCache(){
		frames = new HashMap();
	}
	public final Frame getFrame(String frameName){
		return (Frame) frames.get(frameName);
	}
	
	public final void loadAll(){
		long temp = System.currentTimeMillis();
	
			for(int i=0;i<JsonFileList.jsonPaths.length;i++){
				AtlasParser ap = new AtlasParser();
				try {
					// Frames parsed before a JSONException stay in the map, and later files
					// replace entries with the same name.
					frames = ap.parseFrames(JsonFileList.jsonPaths[i], frames);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			long temp1 = System.currentTimeMillis();
			DebugLog.logVerbose("UNP", "加载的JSon消耗时间："+(temp1-temp));
	}

}
