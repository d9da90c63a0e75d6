/*
 * Displays the hiscore file that Game appends to, one tab-separated name and score per line, as
 * raw text in a scrollable area. Its CLOSE button re-shows the frame passed in as back before
 * disposing this one.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class HiScore extends JFrame{
  private JLabel northLabel;
  private JTextArea centerTextArea;
  private JScrollPane centerScrollPane;
  private JButton closeButton;
  private JPanel contentPane;
  JFrame back;

  public HiScore(JFrame back)
  {
    this.back=back;
    northLabel = new JLabel("Hall Of Fame");
    northLabel.setHorizontalAlignment(SwingConstants.CENTER);
    // Replaces the text given to the constructor, so the heading reads HiScore.
    northLabel.setText("HiScore");
    centerTextArea = new JTextArea();
    centerTextArea.setFont(new Font("Serif", Font.BOLD, 14));
    centerTextArea.setWrapStyleWord(true);
    centerTextArea.setLineWrap(true);
    centerScrollPane = new JScrollPane();
    centerScrollPane.setViewportView(centerTextArea);
    contentPane = (JPanel)getContentPane();
    closeButton = new JButton();
    closeButton.setText("CLOSE");
    closeButton.addActionListener(
      new ActionListener(){
      public void actionPerformed(ActionEvent e){
        closeButton_actionPerformed(e);
      }
      }
    );
    contentPane.setLayout(new BorderLayout(0,0));
    contentPane.add(northLabel,BorderLayout.NORTH);
    contentPane.add(centerScrollPane,BorderLayout.CENTER);
    contentPane.add(closeButton,BorderLayout.SOUTH);
    setTitle("High Scores");
    setLocation(new Point(0,0));
    setSize(new Dimension(800,568));
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    setVisible(true);

    //Now open the high score file and then read it completely and display
    try
    {
      // Read from the working directory under the same relative name Game writes. The buffer is
      // sized by available() and filled in one read, and any failure shows a warning dialog and
      // leaves the area empty.
      FileInputStream fs = new FileInputStream("hiscore");
      byte b[]= new byte[fs.available()];
      fs.read(b);
      fs.close();
      String s= new String(b);
      centerTextArea.setText(s);
      centerTextArea.repaint();
      fs.close();
    }
    catch(Exception Ex)
    {
      JOptionPane.showMessageDialog(this,"Error opening helpfile","Warning",JOptionPane.WARNING_MESSAGE);
    }
  }
  private void closeButton_actionPerformed(ActionEvent e){
    // back must be non-null, since it is shown again before this frame is disposed.
    back.setVisible(true);
    dispose();
  }
}
