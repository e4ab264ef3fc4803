/*
 * Builds a shuffled multiple-choice quiz from "question;answer" strings. _buildquizlist reshuffles
 * the input with _shufflelist and keeps pairs whose question and answer are both new. For each of
 * the first nbrquiz pairs, it draws wrong answers from the other chosen pairs' answers, which
 * _removeduplicates collects. _shufflearray then randomises each answer set, the order of the
 * questions, and each set once more. The class keeps no state between calls, and the result is a
 * flat tagged list.
 */
package com.telrilio.italia.o;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class myquiza  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances; it is loaded once, by the first instance's
     * initialization, and reused by every later BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.telrilio.italia.o.myquiza");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", myquiza.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public com.telrilio.italia.o.main _main = null;
/**
 * Shuffles _arr in place with _nbrtimes Fisher-Yates passes. For j from the last index down to 0,
 * it swaps arr[j] with arr[r], where r is drawn from 0..j because Rnd's upper bound is exclusive.
 * Zero or negative _nbrtimes leaves the array unchanged.
 */
public String  _shufflearray(String[] _arr,int _nbrtimes) throws Exception{
int _i = 0;
int _r = 0;
String _temp = "";
int _j = 0;
{
final int step1 = 1;
final int limit1 = _nbrtimes;
_i = 1;
for (;_i <= limit1 ;_i = _i + step1 ) {
{
final int step3 = -1;
final int limit3 = 0;
_j = _arr.length-1;
for (;_j >= limit3 ;_j = _j + step3 ) {
_r = anywheresoftware.b4a.keywords.Common.Rnd(0,_j+1);
_temp = _arr[_r];
_arr[_r] = _arr[_j];
_arr[_j] = _temp;
 }
};
 }
};
return "";
}
public String  _class_globals() throws Exception{
return "";
}
/**
 * Returns nbrquiz blocks of nbransize+1 strings. Each block is the question tagged "-_-$Q_",
 * followed by its answers tagged "-_-$T_" (correct) or "-_-$F_". Example: nbrquiz 10 and nbransize
 * 4 give 50 entries. questionlist is reshuffled and then replaced by the chosen pairs. Every entry
 * needs a ';' or pair[1] throws. nbrquiz must not exceed the number of unique pairs, and nbransize
 * must not exceed nbrquiz, because the wrong answers are drawn from the other chosen pairs.
 */
public anywheresoftware.b4a.objects.collections.List  _buildquizlist(anywheresoftware.b4a.objects.collections.List _questionlist,int _nbrquiz,int _nbransize) throws Exception{
anywheresoftware.b4a.objects.collections.List _questionlistbackup = null;
anywheresoftware.b4a.objects.collections.List _shuffledlist = null;
anywheresoftware.b4a.objects.collections.List _uniquepairs = null;
anywheresoftware.b4a.objects.collections.List _answerlist = null;
anywheresoftware.b4a.objects.collections.List _distinctanswers = null;
anywheresoftware.b4a.objects.collections.List _answerforedit = null;
anywheresoftware.b4a.objects.collections.List _answerselectedquiz = null;
anywheresoftware.b4a.objects.collections.List _quizresult = null;
anywheresoftware.b4a.objects.collections.List _seenquestions = null;
anywheresoftware.b4a.objects.collections.List _seenanswers = null;
String[] _pair = null;
String[] _questquiz = null;
String[] _answerss = null;
String[] _ansselectquiz = null;
String[] _order = null;
String[] _answerchoices = null;
String _question = "";
int _quizsize = 0;
int _step = 0;
int _limit = 0;
int _i = 0;
int _j = 0;
int _k = 0;
int _r = 0;
_questionlistbackup = new anywheresoftware.b4a.objects.collections.List();
_questionlistbackup.Initialize();
_shuffledlist = new anywheresoftware.b4a.objects.collections.List();
_shuffledlist.Initialize();
_uniquepairs = new anywheresoftware.b4a.objects.collections.List();
_uniquepairs.Initialize();
_answerlist = new anywheresoftware.b4a.objects.collections.List();
_answerlist.Initialize();
_distinctanswers = new anywheresoftware.b4a.objects.collections.List();
_distinctanswers.Initialize();
_answerforedit = new anywheresoftware.b4a.objects.collections.List();
_answerforedit.Initialize();
_answerselectedquiz = new anywheresoftware.b4a.objects.collections.List();
_answerselectedquiz.Initialize();
_quizresult = new anywheresoftware.b4a.objects.collections.List();
_quizresult.Initialize();
// _shufflelist reorders _questionlist in place over 5 to 15 passes, so the pair filter below meets
// the pairs in random order.
_shuffledlist.AddAll(_shufflelist(_questionlist,anywheresoftware.b4a.keywords.Common.Rnd(5,16)));
_seenquestions = new anywheresoftware.b4a.objects.collections.List();
_seenquestions.Initialize();
_seenanswers = new anywheresoftware.b4a.objects.collections.List();
_seenanswers.Initialize();
// keep only pairs whose question and answer have not been used yet
_limit = _questionlist.getSize()-1;
for (_i = 0;_i <= _limit;_i++) {
// Only the first two ';'-separated parts are used. A pair is dropped if either its question or its
// answer already appeared: "A;1" then "B;1" keeps only A.
_pair = anywheresoftware.b4a.keywords.Common.Regex.Split(";",BA.ObjectToString(_questionlist.Get(_i)));
if (_seenquestions.IndexOf(_pair[0])==-1 && _seenanswers.IndexOf(_pair[1])==-1) { 
_seenquestions.Add(_pair[0]);
_seenanswers.Add(_pair[1]);
_uniquepairs.Add(_pair[0]+";"+_pair[1]);
 };
}
_questionlist.Clear();
// The first _nbrquiz pairs in shuffled order become the quiz.
_limit = _nbrquiz-1;
for (_i = 0;_i <= _limit;_i++) {
_questionlist.Add(_uniquepairs.Get(_i));
}
_quizsize = _questionlist.getSize();
_questquiz = new String[_quizsize];
java.util.Arrays.fill(_questquiz,"");
// Flat array with _nbransize slots per question.
_answerss = new String[_nbransize*_nbrquiz];
java.util.Arrays.fill(_answerss,"");
_ansselectquiz = new String[_nbransize];
java.util.Arrays.fill(_ansselectquiz,"");
_order = new String[_quizsize];
java.util.Arrays.fill(_order,"");
_questionlistbackup.AddAll(_questionlist);
for (_i = 0;_i <= _limit;_i++) {
_answerlist.Add(anywheresoftware.b4a.keywords.Common.Regex.Split(";",BA.ObjectToString(_questionlist.Get(_i)))[1]);
}
// Pool of wrong-answer candidates. _answerforedit is the working copy: it loses entries as they
// are drawn and is restored from _distinctanswers for each question.
_distinctanswers.AddAll(_removeduplicates(_answerlist));
_answerforedit.AddAll(_distinctanswers);
_answerchoices = new String[_nbransize];
java.util.Arrays.fill(_answerchoices,"");
for (_i = 0;_i <= _limit;_i++) {
_pair = anywheresoftware.b4a.keywords.Common.Regex.Split(";",BA.ObjectToString(_questionlist.Get(_i)));
// The restore from the backup below undoes this removal, so index _i still points at the right
// pair on the next pass.
_questionlist.RemoveAt(_i);
_question = _pair[0];
// the correct answer is marked with /*/ until the final tagging
_answerchoices[0] = "/*/"+_pair[1];
// Taking the correct answer out of the pool keeps it out of the wrong choices.
_answerforedit.RemoveAt(_answerforedit.IndexOf(_pair[1]));
{
final int limit91 = _nbransize-1;
for (_j = 1;_j <= limit91;_j++) {
// Draws without replacement: each picked answer leaves the pool, so one question's wrong choices
// all differ.
_r = anywheresoftware.b4a.keywords.Common.Rnd(0,_answerforedit.getSize());
_answerchoices[_j] = BA.ObjectToString(_answerforedit.Get(_r));
_answerforedit.RemoveAt(_r);
}
// Mixes the marked correct answer among the wrong ones; the whole block (the question, then
// _nbransize choices) is then appended to _answerselectedquiz.
_shufflearray(_answerchoices,anywheresoftware.b4a.keywords.Common.Rnd(5,16));
_questionlist.Clear();
_questionlist.AddAll(_questionlistbackup);
_answerforedit.Clear();
_answerforedit.AddAll(_distinctanswers);
_answerselectedquiz.Add(_question);
for (_j = 0;_j <= limit91;_j++) {
_answerselectedquiz.Add(_answerchoices[_j]);
}
}
}
// each block holds a question followed by its answers
_step = _nbransize+1;
// Questions sit at indexes 0, step, 2*step and so on; with _nbransize 4 the step is 5, so question
// k is at 5k.
_limit = _answerselectedquiz.getSize()-1;
_k = 0;
for (_i = 0;_step > 0 && _i <= _limit || _step < 0 && _i >= _limit;_i += _step) {
_questquiz[_k] = BA.ObjectToString(_answerselectedquiz.Get(_i));
_k++;
}
_limit = _answerselectedquiz.getSize()-1;
_k = 0;
// Copies the answers that follow each question, so question k's answers land at k*_nbransize up to
// k*_nbransize+_nbransize-1; k=2 with 4 answers gives 8..11.
for (_i = 0;_step > 0 && _i <= _limit || _step < 0 && _i >= _limit;_i += _step) {
final int limit100 = _i+_nbransize;
for (_j = _i+1;_j <= limit100;_j++) {
_answerss[_k] = BA.ObjectToString(_answerselectedquiz.Get(_j));
_k++;
}
}
_limit = _quizsize-1;
for (_i = 0;_i <= _limit;_i++) {
// The indexes are stored as strings so _shufflearray can permute them; they are parsed back where
// used.
_order[_i] = BA.NumberToString(_i);
}
_shufflearray(_order,anywheresoftware.b4a.keywords.Common.Rnd(5,16));
// Emits the blocks in the shuffled order. Each answer set is copied to _ansselectquiz and shuffled
// again before being appended, and every block keeps its question first.
for (_i = 0;_i <= _limit;_i++) {
_quizresult.Add(_questquiz[(int) (Double.parseDouble(_order[_i]))]);
final int limit116 = _nbransize-1;
for (_j = 0;_j <= limit116;_j++) {
_ansselectquiz[_j] = _answerss[(int) (Double.parseDouble(_order[_i])*(double)_nbransize+(double)_j)];
}
_shufflearray(_ansselectquiz,anywheresoftware.b4a.keywords.Common.Rnd(5,16));
for (_j = 0;_j <= limit116;_j++) {
_quizresult.Add(_ansselectquiz[_j]);
}
}
// tag each entry: $Q_ question, $T_ correct answer, $F_ wrong answer
{
final int limit125 = _quizresult.getSize()-1;
for (_i = 0;_i <= limit125;_i++) {
// The blocks are still _step entries long, so positions that are multiples of _step hold the
// questions.
if (_i%_step==0) { 
_quizresult.Set(_i,BA.ObjectToString(_quizresult.Get(_i))+"-_-$Q_");
 }else if(BA.ObjectToString(_quizresult.Get(_i)).contains("/*/")) { 
// The marker is stripped after the tag is appended.
_quizresult.Set(_i,(BA.ObjectToString(_quizresult.Get(_i))+"-_-$T_").replace("/*/",""));
 }else {
_quizresult.Set(_i,BA.ObjectToString(_quizresult.Get(_i))+"-_-$F_");
 };
}
}
return _quizresult;
}
/**
 * Creates the BA on the first call; the quiz methods read no instance fields.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Returns a new list in random order and also leaves _list1 holding that same order. Each of the
 * _nbtime passes refills _list1 by moving random items out of _out, then restores _out from the
 * _clearin copy of the original order, so each pass permutes the original afresh. With _nbtime 0,
 * _list1 keeps its order.
 */
public anywheresoftware.b4a.objects.collections.List  _shufflelist(anywheresoftware.b4a.objects.collections.List _list1,int _nbtime) throws Exception{
anywheresoftware.b4a.objects.collections.List _out = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _clearin = null;
int _j = 0;
int _pick = 0;
_out = new anywheresoftware.b4a.objects.collections.List();
_out.Initialize();
_out.Clear();
{
final int step3 = 1;
final int limit3 = _list1.getSize()-1;
_i = 0;
for (;_i <= limit3 ;_i = _i + step3 ) {
_out.Add(_list1.Get(_i));
 }
};
_clearin = new anywheresoftware.b4a.objects.collections.List();
_clearin.Initialize();
_clearin.AddAll(_out);
{
final int step11 = 1;
final int limit11 = _nbtime;
_j = 1;
for (;_j <= limit11 ;_j = _j + step11 ) {
_list1.Clear();
// move the items in random order back into list1
while (_out.getSize()>0) {
_pick = anywheresoftware.b4a.keywords.Common.Rnd(0,_out.getSize());
_list1.Add(_out.Get(_pick));
_out.RemoveAt(_pick);
 }
;
_out.AddAll(_clearin);
 }
};
_out = new anywheresoftware.b4a.objects.collections.List();
_out.Initialize();
_out.AddAll(_list1);
return _out;
}
/**
 * Keeps the first occurrence of each item in input order; the IndexOf check makes the run time
 * quadratic in the list size.
 */
public anywheresoftware.b4a.objects.collections.List  _removeduplicates(anywheresoftware.b4a.objects.collections.List _list1) throws Exception{
anywheresoftware.b4a.objects.collections.List _removeduplicate = null;
int _i = 0;
_removeduplicate = new anywheresoftware.b4a.objects.collections.List();
_removeduplicate.Initialize();
{
final int step2 = 1;
final int limit2 = _list1.getSize()-1;
_i = 0;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_removeduplicate.IndexOf(_list1.Get(_i))==-1) { 
_removeduplicate.Add(_list1.Get(_i));
 };
 }
};
return _removeduplicate;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
