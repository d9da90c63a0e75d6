import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;

class GameTest extends Screens
{
	static Game play(dict d,String table) throws Exception
	{
		click(d.StartGame);
		assertTrue(answer(table).startsWith("Please Select new Dictionary"));
		assertTrue(answer(0).startsWith("Test your Word Power"));
		return window(Game.class);
	}
	static void pick(Game g,boolean right) throws Exception
	{
		for(JRadioButton b:g.ans)
			if(b.getText().equals(g.meaning)==right)
				edt(() -> b.setSelected(true));
		click(g.Submit);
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
		assertTrue(!d.isVisible());
		pick(g,true);
		assertEquals("Score : 20",g.Score.getText());
		click(g);
		assertTrue(answer("Bob").startsWith("You achieved a new hi score!"));
		assertEquals("Ann\t10\nBob\t20\n",Files.readString(Path.of("hiscore")));
		assertTrue(d.isVisible());
	}
}
