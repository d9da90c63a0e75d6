/*
 * Runs a multiple-choice vocabulary quiz over one dictionary table. The constructor asks for the
 * table, loads all word and meaning pairs into arr, builds the frame and asks the first question.
 * generate sets up a question and actionPerformed grades the chosen answer; the Next button
 * re-enables Submit before calling generate again, so each question is graded once. Closing the
 * window runs closeIt, which may append to the hiscore file and then shows back again.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Random;
import java.util.StringTokenizer;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Game extends JFrame implements ActionListener {
	// Variable Section
	JTextField northTF;
	ButtonGroup cbg;
	JRadioButton ans[];
	JButton Submit,Next;
	JLabel Status,Score;
	Random r;
	ResultSet rs;
	String currentTable="dict";
	String word,meaning;
	ArrayList arr;
	int wc=0,index=0,ansloc=0,score=0;
	/**
	 * Static loop counter used by generate and actionPerformed, shared by every Game instance.
	 */
	static int i=0;
	JRadioButton jrb;
	Color orig;
	JFrame back;

	Game(JFrame back)
	{
		this.back=back;
		arr = new ArrayList(4000);
		// A cancelled dialog (null) or any answer other than s, p or m falls back to the standard
		// dict table.
		try {currentTable=JOptionPane.showInputDialog(this,"Please Select new Dictionary(s-standard/p-personal/m-medical)\nThis dictionary shall be used to generate words");
				if (currentTable==null) currentTable="dict";
				else if (currentTable.equalsIgnoreCase("s")) currentTable="dict";
				else if (currentTable.equalsIgnoreCase("p")) currentTable="personal";
				else if (currentTable.equalsIgnoreCase("m")) currentTable="medical";
				else currentTable="dict";

				// The query goes through the shared dict.stmt, and rows are stored flat in arr:
				// pair n puts its word at index 2n and its meaning at 2n+1, while wc counts pairs.
				// A failed query is only printed and leaves wc at 0, and generate then asks nothing.
				rs=dict.stmt.executeQuery("SELECT word,meaning FROM "+currentTable);
				while (rs.next())
				{	wc++;
					arr.add(rs.getString("word"));
					arr.add(rs.getString("meaning"));
				}
		  }//end try
		  catch (Exception e) {
					System.out.println(e);
		  }//end catch
		r= new Random();
		// ------------- Initialise and layouts -----------
		getContentPane().setFont(new Font("Helvetica", Font.PLAIN, 12));
		getContentPane().setLayout(null);
		// ----------- North ----------------------------
		northTF = new JTextField("");
		northTF.setEditable(false);
		northTF.setBackground(Color.white);
		northTF.setForeground(Color.orange);
		northTF.setFont(new Font("Times", Font.BOLD, 14));
		northTF.setHorizontalAlignment(SwingConstants.CENTER);
		northTF.setBounds(50,32,700,32);
		getContentPane().add(northTF);
		Status = new JLabel("");
		Status.setBounds(80,100,200,24);
		getContentPane().add(Status);
		Status.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 18));
		//----------------------- choices --------
		cbg = new ButtonGroup();
		ans = new JRadioButton[5];
		for (int i=0;i<5;i++){
			ans[i] = new JRadioButton("hi",false);
			cbg.add(ans[i]);getContentPane().add(ans[i]);
		}
		ans[0].setSelected(true);
		orig=ans[0].getBackground();
		ans[0].setBounds(80,136,600,24);
		ans[1].setBounds(80,172,600,24);
		ans[2].setBounds(80,208,600,24);
		ans[3].setBounds(80,244,600,24);
		ans[4].setBounds(80,280,600,24);
		Submit = new JButton("Submit"); Submit.addActionListener(this);
		Submit.setBounds(200,350,104,24);getContentPane().add(Submit);
		Next = new JButton("Next Word");Next.setBounds(400,350,104,24);
		getContentPane().add(Next);Next.setEnabled(false);
		Next.addActionListener(new ActionListener(){
			public void actionPerformed (ActionEvent e)
			{	Submit.setEnabled(true);
				Next.setEnabled(false);
				generate();
			}
		});
		// -------------south --------------------
		Score = new JLabel("Score: 0");
		Score.setBounds(25,500,230,36);
		Score.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 20));
		Score.setForeground(Color.blue);
		getContentPane().add(Score);

		// --------initialise and show the frame -------
		setSize(800,568);
		setLocation(0,0);
		setTitle("Test your Word Skills");
		setVisible(true);
		setResizable(false);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() { public void windowClosing(WindowEvent e)
		{
			closeIt(); }
		});
		String s="Test your Word Power\n\n\nInstructions:\n";
		s = s + "1.Each correct answer carries 20 points";
		s= s+"\n2.Each incorrect answer carries -5 points";
		s= s+"\n3.No. of words: "+String.valueOf(wc);
		s= s+"\n4.No of words displayed is total words in the dictionary that you selected";
		s= s+"\n5.In case of less than 200 words,you won't be eligible for setting high score";
		s= s+"\n6.Your score is displayed in bottom left corner of the screen";
		s = s + "\n\nRest is all simple ! Press OK to begin";
		JOptionPane.showMessageDialog(this,s);
		generate();
		}

	public void actionPerformed(ActionEvent e)
	{	Submit.setEnabled(false);
		Next.setEnabled(true);
		// ans[0] starts selected and nothing clears the group, so one button is always selected
		// and jrb is set before it is read.
		for (i=0;i<5;i++ )
		{	if (ans[i].isSelected())
			{	jrb=ans[i];
				break;
			}
		} // end for
		// Grading compares label text, not position, so a distractor whose text equals the meaning
		// also counts as right; the loop below likewise paints every matching label green, which
		// reveals the answer after a wrong pick.
		if (jrb.getText().equals(meaning))
		{	jrb.setBackground(Color.green);
			Status.setForeground(Color.green);
			Status.setText("Correct Answer");
			score += 20;
			Score.setText("Score : "+String.valueOf(score));
		}
		else
		{	jrb.setBackground(Color.pink);
			Status.setForeground(Color.red);
			Status.setText("Wrong Answer");
			score -=5;
			Score.setText("Score : "+String.valueOf(score));
		}
		for (i=0;i<5;i++)
			if (ans[i].getText().equals(meaning))ans[i].setBackground(Color.green);
			Next.requestFocus();
	}

	public void generate()
	{	for(i=0;i<5;i++) ans[i].setBackground(orig);
		// an empty or missing dictionary has no word to ask, so nothing can be submitted
		if (wc==0) { Submit.setEnabled(false); return; }
		// nextInt(wc) yields a pair number from 0 to wc-1, doubled to land on a word; with
		// wc=300, a draw of 7 gives index 14, so the word is arr[14] and its meaning arr[15].
		index = r.nextInt(wc)*2;
		word = (String)arr.get(index);northTF.setText("Please select the most appropiate meaning of the word : \""+word.toUpperCase()+"\"");
		meaning= (String)arr.get(index+1);
		// ansloc ranges from 0 to 4; every other button then gets the meaning at a random odd
		// index, and these may repeat.
		ansloc=r.nextInt(5);
		ans[ansloc].setText(meaning);
  for(i=0;i<5;i++)
		{	if (i!=ansloc){
				index=r.nextInt(wc)*2+1;
				ans[i].setText((String)arr.get(index));
			}//end if
		}
		Status.setText("");
	}

	public void closeIt()
	{
		String name,s;
		int hi=0;
		try
		{
		// creates an empty hiscore file where there is none yet, so the first score can be saved
		new FileOutputStream("hiscore",true).close();
		FileInputStream fs = new FileInputStream("hiscore");
    byte b[]= new byte[fs.available()];
    fs.read(b);
    fs.close();
    s= new String(b);
		// Lines hold name, tab, score, so tokens alternate name and score and skipping tt-1 leaves
		// the last line's score: "A\t120\nB\t160\n" gives tt=4 and hi=160. An empty file keeps hi
		// at 0.
		StringTokenizer st = new StringTokenizer(s,"\t\n");
		int tt= st.countTokens();
		if (tt!=0)
		{
			// the last token is the most recent high score
			for (int k=1;k<tt;k++) st.nextToken();
				hi=Integer.parseInt(st.nextToken());
		}
		// A line is appended only when the score beats that last entry and more than 200 words
		// were loaded.
		if (this.score>hi && this.wc>200)
		{
			name=JOptionPane.showInputDialog("You achieved a new hi score!\n Please enter your name");
			FileOutputStream fo = new FileOutputStream("hiscore",true);
			s=name+"\t"+String.valueOf(score)+"\n";
			fo.write(s.getBytes());
			fo.close();
		}
	}
	catch(Exception Ex)
	{
		JOptionPane.showMessageDialog(this,"Error in accessing/writing HiScores");
	}

	// Runs whether or not the file access failed, returning to the back frame.
	back.setVisible(true);
	this.dispose();
	}
}
