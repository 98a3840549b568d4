/*
 * Saves the webshow page's htmlContent to a file named in the dialog, under
 * HtmlStyle.storageDir/nfdata/. The name must be longer than five characters and end in .html;
 * otherwise a short toast states the rule. The page is first written to a .tmp file and then
 * renamed over the target.
 */
package com.zenrovel.xuankong;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.zenrovel.xuankong.text.HtmlStyle;

import java.io.File;
import java.io.IOException;

class SaveHtmlDialogListener implements DialogInterface.OnClickListener {
	final webshow owner;
	private final EditText fileNameInput;

	SaveHtmlDialogListener(webshow aContext,
			EditText anEditText) {
		owner = aContext;
		fileNameInput = anEditText;
	}

	public void onClick(DialogInterface dialog, int which) {
		owner.fileName = fileNameInput.getText().toString();
		// Five is the length of .html, so this rejects a name with nothing before the extension,
		// for example ".html" itself.
		if (owner.fileName.length() <= 5) {
			Toast.makeText(owner.getApplicationContext(), "请输入正确的文件名，文件扩展名必须是“.html”",
					0).show();
		} else {
			if (!owner.fileName.endsWith(".html")) {
				Toast.makeText(owner.getApplicationContext(), "保存的文件是浏览器格式，文件扩展名必须是“.html”",
						0).show();
			} else {
				String baseDir = HtmlStyle.storageDir + "/nfdata/";
				File directory = new File(baseDir);
				if (!directory.exists()) {
					// mkdir creates only this last folder, so storageDir must already exist.
					directory.mkdir();
				}
				File theFile = new File(baseDir + owner.fileName);
				File newFile = new File(baseDir + owner.fileName + ".tmp");
				try {
					HtmlStyle.writeFile(newFile.getPath(), owner.htmlContent);
					// An existing file with the same name is removed only once the page is written,
					// so saving overwrites it and a failed save keeps it.
					if (theFile.exists()) {
						theFile.delete();
					}
					if (!newFile.renameTo(theFile)) {
						throw new IOException(theFile.getPath());
					}
					Toast.makeText(owner.getApplicationContext(), "文件保存成功。", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					// Any failure, including a failed rename, deletes the .tmp file, so no partial
					// copy is left.
					newFile.delete();
					Toast.makeText(owner.getApplicationContext(), "文件保存失败。", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
