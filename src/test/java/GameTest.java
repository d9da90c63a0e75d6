/*
 * Plays the word game that the dictionary starts. It picks a table through a dialog, submits right
 * or wrong choices and checks the score. One test checks that each word is asked, that the correct
 * meaning sits on the reported choice, and that the answer's place varies. The other checks that
 * closing the game appends a beaten high score to the hiscore file, or creates that file when it
 * is absent.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;

class GameTest extends Screens
{
	static Game play(dict d,String table) throws Exception
	{
		// StartGame shows two dialogs in turn: the table choice, then the game's introduction.
		click(d.StartGame);
		assertTrue(answer(table).startsWith("Please Select new Dictionary"));
		assertTrue(answer(0).startsWith("Test your Word Power"));
		return window(Game.class);
	}
	/** Submits a choice that holds the right meaning, or one that doesn't where there is one. */
	static boolean submit(Game g,boolean right) throws Exception
	{
		// The choice holding the meaning is the fallback, so with no wrong choice available a
		// wrong submit still picks the right one.
		JRadioButton chosen=g.ans[g.ansloc];
		for(JRadioButton b:g.ans)
			if(b.getText().equals(g.meaning)==right)
				chosen=b;
		JRadioButton c=chosen;
		edt(() -> c.setSelected(true));
		click(g.Submit);
		return c.getText().equals(g.meaning);
	}
	@Test
	void asksEveryWordWithTheAnswerOnEveryChoiceAndGrades() throws Exception
	{
		db("dict","personal","medical");
		put("medical","aorta#main artery","angina#chest pain","fracture#broken bone");
		dict d=new dict();
		// The personal table is empty, so the game opens with Submit disabled and the dictionary
		// hidden.
		Game none=play(d,"p");
		assertFalse(d.isVisible() || none.Submit.isEnabled());
		click(none);
		Game g=play(d,"m");
		Set<String> asked=new HashSet<>();
		Set<Integer> places=new HashSet<>();
		for(int n=0;n<200;n++)
		{
			asked.add(g.word);
			places.add(g.ansloc);
			assertEquals(g.meaning,g.ans[g.ansloc].getText());
			int before=g.score;
			// A right answer adds 20 and a wrong one takes off 5, so the score after the first
			// right submit is 20.
			assertEquals(before+(submit(g,n%2==0)?20:-5),g.score);
			click(g.Next);
		}
		assertEquals(Set.of("aorta","angina","fracture"),asked);
		assertEquals(Set.of(0,1,2,3,4),places);
	}
	@Test
	void closingAppendsABeatenHighScore() throws Exception
	{
		db("dict","personal","medical");
		for(int n=0;n<201;n++)
			put("dict","word"+n+"#meaning"+n);
		Files.writeString(Path.of("hiscore"),"Ann\t10\n");
		dict d=new dict();
		Game g=play(d,"s");
		assertFalse(d.isVisible());
		submit(g,true);
		assertEquals("Score : 20",g.Score.getText());
		click(g);
		// Closing the game asks for a name when the score beats the file, then appends a "name tab
		// score" line.
		assertTrue(answer("Bob").startsWith("You achieved a new hi score!"));
		assertEquals("Ann\t10\nBob\t20\n",Files.readString(Path.of("hiscore")));
		assertTrue(d.isVisible());
		Files.delete(Path.of("hiscore"));
		g=play(d,"s");
		submit(g,true);
		click(g);
		answer("Cy");
		assertEquals("Cy\t20\n",Files.readString(Path.of("hiscore")));
	}
}
