/*
 * Wraps org.json reading, building and serialising in static helpers that never pass a
 * JSONException on to the caller. Readers accept a null object or array and fall back to null, an
 * empty string, 0 or false when the input is null or the key or index can't be read. So chained
 * lookups such as getString(getObj(root, "a"), "b") need no checks in between. Builders hand out
 * JSONObject and JSONArray as plain Object: callers create a node with newObj or newArr, fill it
 * with the add methods, then turn it into text with the export methods, which cast back and so
 * need the matching kind.
 */
package com.garrodex.wkDownloader.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Json {
    // 获取对象成员对象
    public static JSONObject getObj(JSONObject json, String key) {
        if (json != null) {
            try {
                // A missing key or a value that isn't an object throws here; the trace is printed
                // and null is returned, which every other getter accepts as input.
                return json.getJSONObject(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    
    public static JSONObject newJSONObject(String json) {//解析字符串
        try{
            // Unlike getObj, unparsable text is dropped silently: no trace is printed, and the
            // caller only sees null.
            return new JSONObject(json);
        }catch(JSONException e){
            return null;
        }
    }

    /**************************************************/
    // 常用类型数据获取

    // 获取对象成员字符型信息
    public static String getString(JSONObject obj, String key) {
        if (obj == null)
            return "";
        try {
            // A missing key lands in the catch, so "" means either absent or a real empty string;
            // objIsExist tells the two apart.
            return obj.getString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    // 获取对象成员整型信息
    public static int getInt(JSONObject obj, String key) {
        if (obj == null)
            return 0;
        try {
            // As with getString, 0 is both the fallback and a valid stored value.
            return obj.getInt(key);
        } catch (JSONException e) {
            return 0;
        }
    }

    // 获取对象成员布尔型信息
    public static boolean getBoolean(JSONObject obj, String key) {
        if (obj == null)
            return false;
        try {
            return obj.getBoolean(key);
        } catch (JSONException e) {
            return false;
        }
    }
    
    // 获取对象大小
    public static int getObjLength(JSONObject obj) {
        if (obj == null)
            return 0;
        
        // Counts only the object's top-level keys; members of nested objects are not included.
        return obj.length();
    }

    // 判断对象成员是否存在
    public static boolean objIsExist(JSONObject obj, String key) {
        if (obj == null)
            return false;
        
        return obj.has(key);
    }
    /**************************************************/
    // 静态数组解析与数据获取
    
    public static JSONArray getArray(JSONObject json, String key) {
        if (json != null) {
            try {
                return json.getJSONArray(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    
    public static int getArrayLength(JSONArray arr) {
        if (arr == null)
            return 0;
        
        // Pairs with getArrayString and getArrayObj: looping the index from 0 to this length minus
        // 1 keeps every read in range, and a null array gives 0, so the loop body never runs.
        return arr.length();
    }
    
    public static String getArrayString(JSONArray arr, int index) {
        if (arr == null)
            return "";
            
        try {
            return arr.getString(index);
        } catch (JSONException e) {
            return "";
        }
    }
    
    public static JSONObject getArrayObj(JSONArray array, int index) {
        if (array != null) {
            try {
                // An index out of range or an element that isn't an object throws, is printed, and
                // falls through to null.
                return array.getJSONObject(index);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    
    public static JSONArray getArrayInArray(JSONArray array, int index) {
        if (array != null) {
            try {
                return array.getJSONArray(index);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**************************************************/
    // 构建json数据
    
    // 创建对象
    public static Object newObj() {
        return new JSONObject();
    }
    
    // 创建数组
    public static Object newArr() {
        return new JSONArray();
    }

    // 对象添加对象
    public static void addObj(Object parent, String name, Object child) {
        // parent must be a JSONObject and child a JSONObject or null, otherwise the casts throw
        // ClassCastException, which this catch does not cover.
        try {
            ((JSONObject) parent).put(name, (JSONObject) child);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 对象添加数组
    public static void addArr(Object parent, String name, Object child) {
        try {
            ((JSONObject) parent).put(name, (JSONArray) child);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    // 对象添加成员
    public static void addMember(Object obj, String name, Variant value) {
        try {
            JSONObject jsonObj = (JSONObject) obj;
            // The type code picks the getter: a Variant whose getType() returns 4 is stored
            // through getInteger(), and one returning 8 through getString(). A code not in the
            // chain leaves the object unchanged and raises no error.
            int type = value.getType();
            if (type == 8) {
                jsonObj.put(name, value.getString());
            } else if (type == 2) {
                jsonObj.put(name, value.getByte());
            } else if (type == 4) {
                jsonObj.put(name, value.getInteger());
            } else if (type == 3) {
                jsonObj.put(name, value.getShort());
            } else if (type == 5) {
                jsonObj.put(name, value.getLong());
            } else if (type == 6) {
                jsonObj.put(name, value.getSingle());
            } else if (type == 7) {
                jsonObj.put(name, value.getDouble());
            } else if (type == 1) {
                jsonObj.put(name, value.getBoolean());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    // 数组添加对象
    public static void addArrInObj(Object parent, Object child) {
            ((JSONArray) parent).put((JSONObject) child);
    }

    // 数组添加数组
    public static void addArrInArr(Object parent, Object child) {
            ((JSONArray) parent).put((JSONArray) child);
    }

    // 数组添加成员
    public static void addArrInMember(Object obj, Variant value) {
        try {
            JSONArray jsonArr = (JSONArray) obj;
            int type = value.getType();
            // Uses the same code-to-getter mapping as addMember, but appends the value at the end
            // of the array instead of under a name.
            if (type == 8) {
                jsonArr.put(value.getString());
            } else if (type == 2) {
                jsonArr.put(value.getByte());
            } else if (type == 4) {
                jsonArr.put(value.getInteger());
            } else if (type == 3) {
                jsonArr.put(value.getShort());
            } else if (type == 5) {
                jsonArr.put(value.getLong());
            } else if (type == 6) {
                jsonArr.put(value.getSingle());
            } else if (type == 7) {
                jsonArr.put(value.getDouble());
            } else if (type == 1) {
                jsonArr.put(value.getBoolean());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**************************************************/
    // 生成json数据
    
    // 获取json对象数据（字符串）
    public static String exportJsonObj(Object obj) {
        JSONObject jsonObj = (JSONObject) obj;
        // The cast comes first, so a null obj yields "", while an object of another kind throws
        // ClassCastException before the null check is reached.
        if(jsonObj == null)
            return "";
        
        return jsonObj.toString();
    }
    
    // 获取json数组数据（字符串）
    public static String exportJsonArray(Object obj) {
        JSONArray jsonArray = (JSONArray) obj;
        if(jsonArray == null)
            return "";
        
        // toString() with no indent argument gives compact single-line text.
        return jsonArray.toString();
    }
}
