/*
 * Shows the help text in a scrollable, word-wrapping text area. The constructor builds and shows
 * the frame, then reads ./documentation/help.txt into the area. CLOSE disposes only this window.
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

public class Help extends JFrame{
  private JLabel northLabel;
  private JTextArea centerTextArea;
  private JScrollPane centerScrollPane;
  private JButton closeButton;
  private JPanel contentPane;
  public Help()
  {
    northLabel = new JLabel();
    centerTextArea = new JTextArea();
    centerTextArea.setFont(new Font("Serif", Font.BOLD, 14));
    centerTextArea.setWrapStyleWord(true);
    centerTextArea.setLineWrap(true);
    centerScrollPane = new JScrollPane();
    centerScrollPane.setViewportView(centerTextArea);
    closeButton = new JButton();
    contentPane = (JPanel)getContentPane();
    northLabel.setHorizontalAlignment(SwingConstants.CENTER);
    northLabel.setText("Help");
    closeButton.setText("CLOSE");
    closeButton.addActionListener(
      new ActionListener(){
        public void actionPerformed(ActionEvent e){
          closeButton_actionPerformed(e);
        }
      }
    );
    // BorderLayout gives the title label the top strip, the scroll pane all remaining space and
    // the button the bottom strip.
    contentPane.setLayout(new BorderLayout(0,0));
    contentPane.add(northLabel,BorderLayout.NORTH);
    contentPane.add(centerScrollPane,BorderLayout.CENTER);
    contentPane.add(closeButton,BorderLayout.SOUTH);
    setTitle("Help");
    setLocation(new Point(0,0));
    setSize(new Dimension(800,568));
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    // The frame is shown before the file is read, so the text appears once loading finishes.
    setVisible(true);
    //Now open the help file and then read it completely and display
    try
    {
      // The buffer is sized by available() and filled with a single read; the relative path
      // resolves against the working directory, and a missing file brings up the warning and
      // leaves the area empty.
      FileInputStream fs = new FileInputStream("./documentation/help.txt");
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
    dispose();
  }
}
