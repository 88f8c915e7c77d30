/*
 * Thin wrapper over an Android Cursor that passes movement, counts and integer reads straight
 * through and sends getString and getBlob values through DatabaseEncryptionWrapper's decrypt
 * methods. Because the constructor calls the no-argument getInstance, creating one sets the shared
 * mode to NO_ENCRYPTION, so both reads return stored values unchanged and later encrypt calls
 * elsewhere also pass data through.
 */
package com.elnezo.administrator.religion.database.encryption;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;

public class Cursor {
    private android.database.Cursor mCursor;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    public Cursor(final android.database.Cursor cursor) {
        mCursor = cursor;
        mDatabaseEncryptionWrapper=DatabaseEncryptionWrapper.getInstance();
    }
    public String getString(final int columnIndex)
    {
        return mDatabaseEncryptionWrapper.decryptString(mCursor.getString(columnIndex));
    }
    public int getColumnIndex(final String columnName)
    {
        return mCursor.getColumnIndex(columnName);
    }
    public int getCount()
    {
        return mCursor.getCount();
    }
    public int getInt(final int columnIndex)
    {
        // Integers are returned raw; only string and blob columns go through decryption.
        return mCursor.getInt(columnIndex);
    }
    public byte[] getBlob(final int columnIndex)
    {
        return mDatabaseEncryptionWrapper.decryptByteArray(mCursor.getBlob(columnIndex));
    }
    public void moveToLast()
    {
        mCursor.moveToLast();
    }
    public void moveToFirst()
    {
        mCursor.moveToFirst();
    }
    public void close()
    {
        mCursor.close();
    }
    public boolean moveToNext()
    {
        return mCursor.moveToNext();
    }
}
