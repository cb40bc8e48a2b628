/*
 * Checks the word lists that Dictionary loads, along with its shuffle and word-count helpers. The
 * @Before method loads the lists before every test, so the static lookups that follow have data to
 * read.
 */
package com.telridor.dortharf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest
{
    @Before
    public void initialize() throws IOException
    {
        Dictionary.Initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theWordListHoldsWordsOfFourFiveAndSixLetters()
    {
        for (int length = 4; length <= 6; length++)
        {
            // At least 50 words for each length from 4 to 6, every one of exactly that length;
            // GetNextWord must also give a word of the asked length.
            assertTrue(Dictionary.GetDictionary(length).size() >= 50);
            for (String word : Dictionary.GetDictionary(length))
            {
                assertEquals(length, word.length());
            }
            assertEquals(length, Dictionary.GetNextWord(length).length());
        }
        // The ISO-8859-9 letters are read as Turkish letters.
        assertTrue(Dictionary.GetDictionary(4).contains("ağaç"));
        assertTrue(Dictionary.GetDictionary(6).contains("yıldız"));
    }

    @Test
    public void shuffleKeepsTheLettersAndWordCountFindsTheWords()
    {
        String word = Dictionary.GetNextWord(5);
        // Shuffle must keep the letters: sorting both gives equal strings, as "kaya" and "ykaa"
        // both sort to "aaky".
        String shuffled = Dictionary.Shuffle(word);

        assertEquals(GameViewTest.Sorted(word.toCharArray()), GameViewTest.Sorted(shuffled.toCharArray()));
        // The drawn word is made of its shuffled letters, so at least one word counts; no listed
        // word is spelled "zzzzz".
        assertTrue(Dictionary.GetWordCount(shuffled, 5) >= 1);
        assertEquals(0, Dictionary.GetWordCount("zzzzz", 5));
        // The Turkish locale folds "I" to "ı", as in the word list.
        assertEquals(1, Dictionary.GetWordCount("IKAP", 4));
        // "ayak" and "kaya" share their letters.
        assertEquals(2, Dictionary.GetWordCount("kyaa", 4));
    }
}
