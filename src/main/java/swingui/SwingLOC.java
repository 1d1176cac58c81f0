/*
 * Shows an AWT window where the user picks files one at a time. Each chosen file is counted by a
 * shared LOCcounter, and the zero-padded count and file name are appended to a read-only text
 * area. The same text is logged through TestTools_2, and the count is added to a running total
 * shown in a label. The Count Comments checkbox is read on every pick, so changing it affects only
 * files chosen afterwards. Clear resets the total and the display.
 */
package swingui;

import Model.LOCcounter;

import TestTools.TestTools_2;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;

public class SwingLOC extends Frame implements ActionListener {

    boolean inAnApplet = false;
    private FileDialog dialog;
    private TextArea display;
    private Checkbox cbComments;
    private Button btnChoose;
    private Button btnClear;
    private Label Total;
    private int totalLOC = 0;
    String newline;
    /**
     * Pads counts to five digits, so a count of 42 shows as 00042.
     */
    DecimalFormat fmt = new DecimalFormat("00000");
    LOCcounter theLOC = new LOCcounter();

    public SwingLOC() {
		//1st panel
        Container panel1 = new Panel();
       
		cbComments = new Checkbox("Count Comments");
		cbComments.setState(true);
        panel1.add("West", cbComments);

        btnChoose = new Button("Choose File");
        panel1.add("East", btnChoose);
        btnChoose.addActionListener(this);

        this.add("North", panel1);

        //middle, text display
        display = new TextArea(9,30);
        display.setEditable(false);
        this.add("Center", display);

		//Last panel for labels
        Container panel2 = new Panel();
        Total = new Label("Total: 0       ");
        panel2.add(Total);
        btnClear = new Button("Clear");
        btnClear.addActionListener(this);
        panel2.add("East",btnClear);
        this.add("South",panel2);

        //set up the frame
        setSize(300, 300);
        setVisible(true);
        btnChoose.requestFocus();
        
		//This lets us close the app.
        this.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
           // When inAnApplet is true, closing only hides and releases this frame; otherwise it
           // ends the whole JVM.
           if (inAnApplet) {
             setVisible(false);
             dispose();
           } else {
             System.exit(0);
           }
         }
        } );
		newline = System.getProperty("line.separator");

    }
	/**
	 * Button Click event triggers method
	 */
    public void actionPerformed(ActionEvent e) {
        int numberLines = 0;
        if(e.getSource() == btnChoose) {
	        // The dialog is built on the first click and reused on later clicks.
	        if (dialog == null) {
	            dialog = new FileDialog(this, "A File Dialog");
			}
			// FileDialog is modal, so this blocks until the user picks a file or cancels.
			dialog.setVisible(true);
			//dialog was cancelled
			if (dialog.getFile() == null) {
				return;
			}
        	try(BufferedReader in = new BufferedReader(new FileReader( dialog.getDirectory() + dialog.getFile()))){
				theLOC.setCommentState(cbComments.getState());
		    	// If opening or reading fails, numberLines stays 0, so the display shows 00000 for
		    	// the file and the total does not change.
		    	numberLines = theLOC.getLinesInFile(in);
        	}catch(IOException io){
	        	System.out.println(io);
        	}
        	//SETUP DISPLAY
	        setText(fmt.format(numberLines) + " " + dialog.getFile());
	        TestTools_2.logToTest(fmt.format(numberLines) + " " + dialog.getFile());

    		//UPDATE LABEL TOTAL
    		totalLOC +=	numberLines;
    		Total.setText("Total: " + totalLOC);
        }else if(e.getSource() == btnClear) {
        	totalLOC=0;
        	Total.setText("Total: " + totalLOC);
        	display.setText(" ");
        }
    }

    /**
     * Appends the platform line separator captured in the constructor, so each result goes on its
     * own line.
     */
    public void setText(String stringToAppend) {
        display.append(stringToAppend + newline);
    }

}
