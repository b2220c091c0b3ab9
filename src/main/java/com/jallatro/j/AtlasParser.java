/*
 * Reads one atlas JSON asset through the main activity's asset manager and turns each entry in its
 * frames array into a Frame keyed by filename. parseFrames adds to the caller's map and returns
 * that same map, so repeated calls collect frames from several files. Each frame records its
 * texture name, which comes from meta.image.
 */
package com.jallatro.j;

import android.util.Log;

import com.jallatro.moto3d2.ninegame.test.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AtlasParser{
	JSONObject root = null;
	JSONArray frames = null; 
	
	
	AtlasParser(){
	}
	
	
	private static String readAsset(String fileName) {
        StringBuilder sb = new StringBuilder();
        String line = null;
        BufferedReader reader = null;
        try {
        	reader = new BufferedReader(
        	        new InputStreamReader(MainActivity.getInstance().getResources().getAssets().open(fileName)));
        	// Newlines are dropped, since JSON does not need whitespace between tokens.
        	while ((line = reader.readLine()) != null){
        		sb.append(line);
        	}
        } catch (IOException e) {
        	e.printStackTrace();
        	Log.v("CL", "无法读取文件");
        } finally {
        	try {
        		if (reader != null) {
        			reader.close();
        		}
        	} catch (IOException e) {
        		e.printStackTrace();
        	}
        }
        // If the asset cannot be opened, the text read so far (possibly empty) is returned, and
        // new JSONObject then throws.
        String content = sb.toString();
        return content;
    }
	
	public final HashMap parseFrames(String resourceName, HashMap textureRegionMap) throws JSONException{
		
		root = null;
		frames = null; 
		String textureName = null;
		
		//读取json文件
		String jsStr = readAsset(resourceName);

		root = new JSONObject(jsStr);
		frames = root.getJSONArray("frames");
		JSONObject meta = root.getJSONObject("meta");
		textureName = meta.getString("image");

		for(int i=0;i<frames.length();i++){
			JSONObject thisO = (JSONObject)frames.get(i);
			String texRegName = thisO.getString("filename");
			JSONObject tmpRect = thisO.getJSONObject("frame");
			int x = tmpRect.getInt("x");
			int y = tmpRect.getInt("y");
			int w = tmpRect.getInt("w");
			int h = tmpRect.getInt("h");
			Frame texRegion = null;
			if(textureName.equals("transparent_img.png")){	
				texRegion = new Frame(textureName,x, y, w, h);
			}	
			else{
					// Any other image name has its last three characters replaced with pkm, so
					// main.png becomes main.pkm.
					String pkmName = textureName.substring(0, textureName.length()-3)+"pkm";
					texRegion = new Frame(pkmName, x, y, w, h);
				
			}
			textureRegionMap.put(texRegName, texRegion);
		}
		return textureRegionMap;
	}
	
}
