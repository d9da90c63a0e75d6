/*
 * Checks the search-driven update window. The window must open after a warning, and again once it
 * is closed. Pressing Enter on the word field lists the typed text followed by the table's words
 * starting with it. Find loads the picked word's meaning, and Update writes the meaning and
 * foreign text back.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class IntelligentUpdateTest extends Screens
{
	@Test
	void listsByPrefixFindsUpdatesAndOpensAgainOnceClosed() throws Exception
	{
		db("dict","personal","medical");
		put("dict","apple#a fruit","apricot#an orange fruit","banana#a long fruit");
		dict d=new dict();
		for(int n=0;n<2;n++)
		{
			click(d.IUpdate);
			assertTrue(answer(0).contains("Intelligent Search may take large execution times"));
			// The first window is closed on the first pass only, so the second click must be able
			// to open a new one.
			if(n==0)
				click(window(IntelligentUpdate.class));
		}
		IntelligentUpdate w=window(IntelligentUpdate.class);
		JComboBox<?> box=all(w,JComboBox.class).get(0);
		List<JTextField> fields=all(w,JTextField.class);
		edt(() -> {
			fields.get(0).setText("ap");
			// postActionEvent fires the field's action listeners, which fill the combo box.
			fields.get(0).postActionEvent();
		});
		List<Object> listed=new ArrayList<>();
		for(int i=0;i<box.getItemCount();i++)
			listed.add(box.getItemAt(i));
		assertEquals(List.of("ap","apple","apricot"),listed);
		edt(() -> box.setSelectedItem("apricot"));
		click(button(w,"Update"));
		// The meaning field is still empty here, so Update reports an error and leaves the row as
		// it was.
		assertTrue(answer(0).startsWith("Some error occured"));
		assertEquals("an orange fruit|null",sql("SELECT meaning,foreign FROM dict WHERE word=?","apricot"));
		click(button(w,"Find"));
		assertEquals("an orange fruit",fields.get(1).getText());
		edt(() -> {
			fields.get(1).setText("a small orange fruit");
			fields.get(2).setText("abricot");
		});
		click(button(w,"Update"));
		assertEquals("Update Successful",answer(0));
		assertEquals("a small orange fruit|abricot",sql("SELECT meaning,foreign FROM dict WHERE word=?","apricot"));
	}
}
