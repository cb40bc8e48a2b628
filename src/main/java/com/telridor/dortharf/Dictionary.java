/*
 * Loads a word list asset once into three shuffled lists of lowercase 4, 5 and 6 letter words,
 * then answers random-word, letter-shuffle and anagram-count queries against them. Initialize must
 * run before GetNextWord or GetWordCount, because the lists, the random source and the Turkish
 * locale used for lowercasing are static fields set only there.
 */
package com.telridor.dortharf;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class Dictionary
{

    public static ArrayList<String> Words4;
    public static ArrayList<String> Words5;
    public static ArrayList<String> Words6;


    private static Random rnd;
    private static Locale locale;
    private static boolean isInitialized = false;

    /**
     * Later calls return at once, so the asset is read only once per process. Lines of any length
     * other than 4, 5 or 6 are dropped, and the file is decoded as ISO-8859-9, the Turkish Latin
     * charset.
     */
    public static void Initialize(Context context) throws IOException
    {
        if (isInitialized)
        {
            return;
        }
        rnd = new Random();
        // Turkish lowercasing maps "I" to dotless "ı"; the same locale is used in sortCharacters
        // so stored words and compared words lowercase alike.
        locale = new Locale("tr", "TR");

        Words4 = new ArrayList<String>();
        Words5 = new ArrayList<String>();
        Words6 = new ArrayList<String>();
        InputStream inputStream = context.getAssets().open("mergedansi.txt");
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "ISO-8859-9"));

        String line = br.readLine();
        while (line != null)
        {
            if (line.length() == 4)
            {
                Words4.add(line.toLowerCase(locale));
            }
            if (line.length() == 5)
            {
                Words5.add(line.toLowerCase(locale));
            }
            if (line.length() == 6)
            {
                Words6.add(line.toLowerCase(locale));
            }
            line = br.readLine();
        }
        Collections.shuffle(Words4);
        Collections.shuffle(Words5);
        Collections.shuffle(Words6);
        inputStream.close();
        isInitialized = true;
    }

    public static String GetNextWord(int length)
    {
        ArrayList<String> dict = GetDictionary(length);
        // nextInt throws IllegalArgumentException when the chosen list is empty, and rnd is still
        // null before Initialize.
        int nextIndex = rnd.nextInt(dict.size());
        return dict.get(nextIndex);
    }

    public static ArrayList<String> GetDictionary(int length)
    {
        ArrayList<String> dict;
        switch (length)
        {
            case 4:
            // Any length other than 5 or 6 falls through to the 4-letter list, e.g. 7 returns
            // Words4.
            default:
                dict = Words4;
                break;
            case 5:
                dict = Words5;
                break;
            case 6:
                dict = Words6;
                break;
        }
        return dict;
    }

    public static String Shuffle(String text)
    {
        List<Character> characters = new ArrayList<Character>();
        for (char c : text.toCharArray())
        {
            characters.add(c);
        }
        StringBuilder output = new StringBuilder(text.length());
        while (characters.size() != 0)
        {
            // Removing a random remaining character each time builds a random permutation, e.g.
            // "abc" may come back as "cab"; an empty string returns empty.
            int randPicker = (int) (Math.random() * characters.size());
            output.append(characters.remove(randPicker));
        }
        return output.toString();
    }

    public static int GetWordCount(String word, int targetWordLength)
    {
        int wordCount = 0;
        ArrayList<String> dictionary = GetDictionary(targetWordLength);
        for (String w : dictionary)
        {
            // The input word counts itself when it is in the list, and a word whose length differs
            // from targetWordLength never matches.
            if (isAnagram(word, w))
            {
                wordCount++;
            }
        }
        return wordCount;
    }

    private static boolean isAnagram(String word1, String word2)
    {
        // Case is ignored through sortCharacters, e.g. "Abc" and "cab" both sort to "abc" and
        // count as anagrams.
        return word1.length() == word2.length() &&
                sortCharacters(word1).equals(sortCharacters(word2));
    }


    private static String sortCharacters(String text)
    {
        char [] tarr = text.toLowerCase(locale).toCharArray();
        Arrays.sort(tarr);
        return String.valueOf(tarr);
    }
}
