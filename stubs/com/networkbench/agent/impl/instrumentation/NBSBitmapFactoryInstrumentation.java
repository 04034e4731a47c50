package com.networkbench.agent.impl.instrumentation;
import android.graphics.Bitmap; import android.graphics.BitmapFactory; import java.io.InputStream;
public final class NBSBitmapFactoryInstrumentation { public static Bitmap decodeStream(InputStream in){return BitmapFactory.decodeStream(in);} public static Bitmap decodeFile(String p){return BitmapFactory.decodeFile(p);} public static Bitmap decodeResource(android.content.res.Resources r,int id){return BitmapFactory.decodeResource(r,id);} }
