/*
 * Maps single characters through a lookup table read from the "ts.tab" asset into one lazily
 * created shared instance. getInstance builds that instance on its first call by reading the whole
 * asset character by character. After that, convert looks each character up and falls back to the
 * character itself.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChineseCharConverter {
    private static ChineseCharConverter instance;
    private Map<Character, Character> charMap;

    public static ChineseCharConverter getInstance(Context context)
      throws IOException
    {
      if (instance == null)
        instance = new ChineseCharConverter(context);

      return instance;
    }

    private ChineseCharConverter(Context context)
      throws IOException
    {
      List<Character>chars  = readCharsFromAsset(context, "ts.tab", "UTF-8");
      // Every character read counts toward the pairs, line breaks included, so an odd total means
      // the pairing cannot be applied and construction fails.
      if (chars.size() % 2 != 0)
        throw new RuntimeException("The conversion table may be damaged or not exists");

      this.charMap = new HashMap();
      // The table is a sequence of character pairs; the second of each pair maps to the first.
      for (int i = 0; ; i += 2)
      {
        if (i >= chars.size())
          return;
        // For the sequence "AB", B maps to A; a later pair with the same second character
        // overwrites the earlier entry.
        this.charMap.put(chars.get(i + 1), chars.get(i));
      }
    }

    public final Character convert(char ch)
    {
      Character converted = this.charMap.get(Character.valueOf(ch));
      // Characters absent from the table come back unchanged.
      if (converted == null)
        converted = Character.valueOf(ch);
      return converted;
    }

    private static List<Character> readCharsFromAsset(Context context, String assetName, String charsetName) throws IOException
    {
      ArrayList chars = new ArrayList();
      InputStream inputStream = context.getResources().getAssets().open(assetName);
      InputStreamReader streamReader = new InputStreamReader(inputStream, charsetName);
      BufferedReader reader = new BufferedReader(streamReader);
      while (true)
      {
        int i = reader.read();
        if (i == -1)
          break;
        chars.add( Character.valueOf((char)i));
      }
      reader.close();
      return chars;
    }
  }
