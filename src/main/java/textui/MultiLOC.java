package textui;

import Model.FileList;
import Model.LOCcounter;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MultiLOC {
	private LOCcounter theLOC;
	//defaults in case none set
	private boolean doComments = true;
	private String path = ""; //will be empty for current directory default

	public MultiLOC(boolean theDoComments, String theDirToProcess) {
		doComments = theDoComments;
		if (theDirToProcess != null ){
			path = theDirToProcess;
		}
	}
	
	
	
	/**
 	* This counts the number of lines for a set of files whose names
 	* are read from standard input. Note - does not recurse through sub-
 	* directories.
 	*/ 
	public void countLines() {
		int numberLines = 0;
		int totalLOC = 0;
		//setting up formatting
		NumberFormat fmt = new DecimalFormat("00000");

		theLOC = new LOCcounter();

    	//In case we change the config for file counting
		theLOC.setCommentState(doComments);

		// Blocks until standard input is closed.
		String[] filesToProcess = FileList.readFilenames();

		System.out.println();
    	for (int i = 0; i < filesToProcess.length; i++) {
    		// The directory is joined by plain concatenation, so it needs a trailing separator.
    		// "src/" plus "A.java" gives "src/A.java", while "src" gives "srcA.java".
    		File file = new File(path + filesToProcess[i]);
    		// Names that are not regular files, such as directories or missing files, are skipped
    		// silently and left out of the total.
    		if (file.isFile()) {
   				numberLines = theLOC.getLinesInFile(file.getPath());
				totalLOC +=	numberLines;
		        System.out.println(fmt.format(numberLines) + " " + file );	    					
    		}
		}
		// The total follows the separator in the same five-digit format.
		System.out.println("-----");
		System.out.println(fmt.format(totalLOC));

	}
}
