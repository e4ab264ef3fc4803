/*
 * Unit-tests three list helpers of myquiza on B4A Lists built by list(): the quiz builder, which
 * turns river;region pairs into tagged question blocks, the shuffle and the removal of duplicates.
 * No activity is started; the object is made directly and its methods are called on it.
 */
package com.telrilio.italia.o;

import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyquizaTest {
    private final myquiza quiz = new myquiza();

    private static List list(String... items) {
        List list = new List();
        list.Initialize();
        for (String item : items)
            list.Add(item);
        return list;
    }

    @Test
    public void buildQuizListGivesQuestionsWithDistinctAnswersAndOneRight() throws Exception {
        // The last pair repeats Po, so eight distinct rivers stand behind six questions; the map
        // keeps one region per river.
        String[] pairs = {"Po;Piemonte", "Arno;Toscana", "Tevere;Lazio", "Piave;Veneto", "Adda;Lombardia",
                "Tirso;Sardegna", "Crati;Calabria", "Sele;Campania", "Po;Piemonte"};
        Map<String, String> regions = new HashMap<String, String>();
        for (String pair : pairs)
            regions.put(pair.split(";")[0], pair.split(";")[1]);
        // Six questions with four answers each come back as blocks of five items, the question
        // then its answers, so 30 items in all.
        List result = quiz._buildquizlist(list(pairs), 6, 4);
        assertEquals(6 * 5, result.getSize());
        Set<String> questions = new HashSet<String>();
        for (int block = 0; block < 6; block++) {
            String[] question = ((String) result.Get(block * 5)).split("-_-");
            assertEquals("$Q_", question[1]);
            // HashSet.add returns false on a repeat, so no question may come twice, the duplicate
            // Po included.
            assertTrue(question[0], questions.add(question[0]));
            Set<String> answers = new HashSet<String>();
            int right = 0;
            for (int j = 1; j <= 4; j++) {
                String[] answer = ((String) result.Get(block * 5 + j)).split("-_-");
                assertTrue(answer[0], answers.add(answer[0]));
                // Exactly one answer per block is tagged $T_, and it must be that river's region;
                // every other answer is tagged $F_.
                if (answer[1].equals("$T_")) {
                    right++;
                    assertEquals(regions.get(question[0]), answer[0]);
                } else {
                    assertEquals("$F_", answer[1]);
                }
            }
            assertEquals(1, right);
        }
    }

    @Test
    public void shuffleListReordersTheSameItemsAndLeavesTheInputInThatOrder() throws Exception {
        String[] items = {"a", "b", "c", "d", "e", "f", "g", "h"};
        List input = list(items);
        List out = quiz._shufflelist(input, 3);
        // Afterwards the input must hold the same contents, in the same order, as the shuffled
        // output.
        assertEquals(input.getObject(), out.getObject());
        java.util.List<Object> sorted = new ArrayList<Object>(out.getObject());
        // A null comparator sorts by natural order, so the sorted copy equals a to h only when no
        // item was lost or repeated.
        Collections.sort(sorted, null);
        assertEquals(Arrays.asList((Object[]) items), sorted);
    }

    @Test
    public void removeDuplicatesKeepsFirstOccurrencesInOrder() throws Exception {
        // The later copies of b and a are dropped, and the first copies keep their places.
        List out = quiz._removeduplicates(list("b", "a", "b", "c", "a"));
        assertEquals(Arrays.asList("b", "a", "c"), out.getObject());
    }
}
